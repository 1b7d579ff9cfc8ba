package app.screen;

import app.config.ConfigProvider;
import app.services.ThemeSettings;
import javax.inject.Provider;
import app.platform.Platform;
import localization.Localizer;
import app.ui.UiFactory;

public final class GameScreenFactory {

  public final Provider<UiFactory> uiProvider;
  public final Provider<Localizer> boardProvider;
  public final Provider<Platform> themeProvider;
  public final Provider<ConfigProvider> pieceProvider;
  public final Provider<ThemeSettings> soundProvider;

  public GameScreenFactory(
      Provider<UiFactory> uiProvider,
      Provider<Localizer> boardProvider,
      Provider<Platform> themeProvider,
      Provider<ConfigProvider> pieceProvider,
      Provider<ThemeSettings> soundProvider) {
    // Each provider gets its 1-based constructor position, so a null-argument message names the
    // exact parameter, e.g. index 3 for the Platform provider.
    this.uiProvider = checkNotNull(uiProvider, 1);
    this.boardProvider = checkNotNull(boardProvider, 2);
    this.themeProvider = checkNotNull(themeProvider, 3);
    this.pieceProvider = checkNotNull(pieceProvider, 4);
    this.soundProvider = checkNotNull(soundProvider, 5);
  }

  /**
   * Returns the argument unchanged so it can be assigned inline; throws NullPointerException with
   * the index in the message when it is null.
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
