/*
 * Builds a BoardChooser from six stored providers plus two values given on each call. The
 * constructor checks that every provider is present. create then calls each provider's get, checks
 * each result, and also checks the controller and the dimensions, so a null anywhere throws before
 * the chooser is built.
 */
package screens;

import app.geometry.Dimensions;
import app.screen.BoardChooser;
import app.ui.UiFactory;

import events.Event;
import events.EventBus;

import game.GameController;

import javax.inject.Provider;

import platform.RewardedAds;
import platform.UnlockService;

/**
 * Builds the board chooser (app.screen.BoardChooser) from one provider per injected value, in the
 * shape auto-factory gives it.
 */
public final class BoardChooserFactory {
  public final Provider<UiFactory> uiFactoryProvider;
  public final Provider<EventBus<Event>> eventBusProvider;
  public final Provider<BoardCatalog> boardCatalogProvider;
  public final Provider<ProfileStore> profileStoreProvider;
  public final Provider<RewardedAds> rewardedAdsProvider;
  public final Provider<UnlockService> unlockServiceProvider;

  public BoardChooserFactory(Provider<UiFactory> uiFactoryProvider, Provider<EventBus<Event>> eventBusProvider,
      Provider<BoardCatalog> boardCatalogProvider, Provider<ProfileStore> profileStoreProvider,
      Provider<RewardedAds> rewardedAdsProvider, Provider<UnlockService> unlockServiceProvider) {
    // Index n is the parameter's position, and create uses the same numbers for the values these
    // providers return.
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.boardCatalogProvider = checkNotNull(boardCatalogProvider, 3);
    this.profileStoreProvider = checkNotNull(profileStoreProvider, 4);
    this.rewardedAdsProvider = checkNotNull(rewardedAdsProvider, 5);
    this.unlockServiceProvider = checkNotNull(unlockServiceProvider, 6);
  }

  /**
   * Every call asks each provider again, so a provider that makes new objects gives each chooser
   * its own. Indices 1 to 6 stand for the provided values, and 7 and 8 for the controller and the
   * dimensions.
   */
  public BoardChooser create(GameController controller, Dimensions dimensions) {
    return new BoardChooser(
        checkNotNull(uiFactoryProvider.get(), 1),
        checkNotNull(eventBusProvider.get(), 2),
        checkNotNull(boardCatalogProvider.get(), 3),
        checkNotNull(profileStoreProvider.get(), 4),
        checkNotNull(rewardedAdsProvider.get(), 5),
        checkNotNull(unlockServiceProvider.get(), 6),
        checkNotNull(controller, 7),
        checkNotNull(dimensions, 8));
  }

  /**
   * A null throws a NullPointerException whose message carries the index; otherwise the same
   * reference is returned.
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
