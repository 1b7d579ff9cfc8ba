/*
 * Supplies a ThemePage.ThemeRef for the golden temple background, created anew on each get after a
 * null check on the module.
 */
package app.provider;

import app.screen.ThemePage;
import javax.inject.Provider;

import java.util.Objects;

public final class GoldenTempleBackgroundProvider implements Provider {
  public GoldenTempleBackgroundProvider(ViewModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new ThemePage.ThemeRef("background_golden_temple");
  }

  public final ViewModule module;
}
