/*
 * Supplies a new PanelSettings.Flags(true) on each get. The module is only null-checked, and a
 * null module makes get throw.
 */
package app.provider;

import javax.inject.Provider;
import panel.PanelSettings;

import java.util.Objects;

public final class EnabledFlagProvider implements Provider {
  public EnabledFlagProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new PanelSettings.Flags(true);
  }

  public final ViewModule module;
}
