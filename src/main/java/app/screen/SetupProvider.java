package app.screen;

import i18n.Localizer;
import inject.ValueProvider;
import services.SoundPlayer;
import text.Strings;
import timing.TimerService;
import app.ui.UiFactory;

public final class SetupProvider {
  public final ValueProvider<Localizer> settingsSupplier;

  public final ValueProvider<UiFactory> uiBuilderSupplier;

  public final ValueProvider<TimerService> assetsSupplier;

  public final ValueProvider<SoundPlayer> gameSupplier;

  public SetupProvider(ValueProvider<Localizer> settingsSupplier,
      ValueProvider<UiFactory> uiBuilderSupplier,
      ValueProvider<TimerService> assetsSupplier, ValueProvider<SoundPlayer> gameSupplier) {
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
      throw new NullPointerException(Strings.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          argumentIndex));
    }
    return reference;
  }
}
