/*
 * Supplies a new MenuScreen.DebugFlags(false) on each get. The module is only checked for null,
 * and a null module makes get throw.
 */
package app.provider;

import app.screen.MenuScreen;
import javax.inject.Provider;

import java.util.Objects;

public final class DisabledOptionProvider implements Provider {
  public DisabledOptionProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new MenuScreen.DebugFlags(false);
  }

  public final ViewModule module;
}
