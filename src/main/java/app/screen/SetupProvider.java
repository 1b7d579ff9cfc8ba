package app.screen;

import localization.Localizer;
import javax.inject.Provider;
import settings.SoundManager;
import timing.TimerService;
import app.ui.UiFactory;

public final class SetupProvider {
  public final Provider<Localizer> settingsSupplier;

  public final Provider<UiFactory> uiBuilderSupplier;

  public final Provider<TimerService> assetsSupplier;

  public final Provider<SoundManager> gameSupplier;

  public SetupProvider(Provider<Localizer> settingsSupplier,
      Provider<UiFactory> uiBuilderSupplier,
      Provider<TimerService> assetsSupplier, Provider<SoundManager> gameSupplier) {
    // Null-check indexes count from 1 in parameter order.
    checkNotNull(settingsSupplier, 1);
    this.settingsSupplier = settingsSupplier;
    checkNotNull(uiBuilderSupplier, 2);
    this.uiBuilderSupplier = uiBuilderSupplier;
    checkNotNull(assetsSupplier, 3);
    this.assetsSupplier = assetsSupplier;
    checkNotNull(gameSupplier, 4);
    this.gameSupplier = gameSupplier;
  }

  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }
}
