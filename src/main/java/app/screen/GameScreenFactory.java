/*
 * Holds five injected providers for building game screens and rejects any null one at construction
 * with an error that names its argument position.
 */
package app.screen;

import app.config.ConfigProvider;
import app.services.ThemeSettings;
import javax.inject.Provider;
import app.platform.Platform;
import localization.Localizer;
import app.ui.UiFactory;

public final class GameScreenFactory {

  public final Provider<UiFactory> uiProvider;
  public final Provider<Localizer> localizerProvider;
  public final Provider<Platform> platformProvider;
  public final Provider<ConfigProvider> configProvider;
  public final Provider<ThemeSettings> themeSettingsProvider;

  public GameScreenFactory(
      Provider<UiFactory> uiProvider,
      Provider<Localizer> localizerProvider,
      Provider<Platform> platformProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ThemeSettings> themeSettingsProvider) {
    this.uiProvider = checkNotNull(uiProvider, 1);
    this.localizerProvider = checkNotNull(localizerProvider, 2);
    this.platformProvider = checkNotNull(platformProvider, 3);
    this.configProvider = checkNotNull(configProvider, 4);
    this.themeSettingsProvider = checkNotNull(themeSettingsProvider, 5);
  }

  /**
   * Returns argument unchanged when it is non-null. Otherwise it throws a NullPointerException
   * whose message ends with index; a null localizerProvider, for example, reports "Argument index:
   * 2".
   */
  public static <T> T checkNotNull(T argument, int index) {
    if (argument == null) {
      throw new NullPointerException(
          String.format("%s%d",
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return argument;
  }
}
