/*
 * Holds four injection providers in the same order as the provided parameters of
 * TwoPlayerGameSetup: localizer, UI factory, timer service and sound manager. Each one is checked
 * for null as it is stored.
 */
package app.screen;

import localization.Localizer;
import javax.inject.Provider;
import settings.SoundManager;
import timing.TimerService;
import app.ui.UiFactory;

public final class SetupProvider {
  public final Provider<Localizer> localizerSupplier;

  public final Provider<UiFactory> uiBuilderSupplier;

  public final Provider<TimerService> timerServiceSupplier;

  public final Provider<SoundManager> gameModeSupplier;

  public SetupProvider(Provider<Localizer> localizerSupplier,
      Provider<UiFactory> uiBuilderSupplier,
      Provider<TimerService> timerServiceSupplier, Provider<SoundManager> gameModeSupplier) {
    checkNotNull(localizerSupplier, 1);
    this.localizerSupplier = localizerSupplier;
    checkNotNull(uiBuilderSupplier, 2);
    this.uiBuilderSupplier = uiBuilderSupplier;
    checkNotNull(timerServiceSupplier, 3);
    this.timerServiceSupplier = timerServiceSupplier;
    checkNotNull(gameModeSupplier, 4);
    this.gameModeSupplier = gameModeSupplier;
  }

  /**
   * Works like the other providers' checks but builds the message with plain string concatenation.
   * Index 4 points to the sound manager supplier.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }
}
