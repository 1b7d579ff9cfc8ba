/*
 * Supplies new scaling factors of 1.0 for both values on each get, after a null check on the
 * module.
 */
package app.provider;

import javax.inject.Provider;
import render.Scaling;

import java.util.Objects;

public final class UnitScaleProvider implements Provider {
  public UnitScaleProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Scaling.Factors(1.0F, 1.0F);
  }

  public final ViewModule module;
}
