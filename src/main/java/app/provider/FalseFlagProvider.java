/*
 * Supplies a new FeatureSettings.Flags(false) on each get. The module is only null-checked, and a
 * null module makes get throw.
 */
package app.provider;

import feature.FeatureSettings;
import javax.inject.Provider;

import java.util.Objects;

public final class FalseFlagProvider implements Provider {
  public FalseFlagProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new FeatureSettings.Flags(false);
  }

  public final ViewModule module;
}
