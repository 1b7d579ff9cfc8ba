/*
 * Holds six providers for the piece-set chooser and refuses a null provider when it is built. It
 * only stores the providers: nothing here calls get(), so whether a provider later yields null is
 * never checked in this class.
 */
package screens;

import events.Event;
import events.EventBus;

import javax.inject.Provider;

import platform.RewardedAds;
import platform.UnlockService;

import app.ui.UiFactory;

/**
 * The providers of the piece-set chooser's values (app.screen.PieceSetChooser),
 * under the names the board stage reads.
 */
public final class PieceSetChooserFactory {
  public final Provider<UiFactory> uiFactoryProvider;
  public final Provider<EventBus<Event>> eventBusProvider;
  public final Provider<PieceSetCatalog> pieceSetCatalogProvider;
  public final Provider<ProfileStore> profileStoreProvider;
  public final Provider<RewardedAds> rewardedAdsProvider;
  public final Provider<UnlockService> unlockServiceProvider;

  public PieceSetChooserFactory(
      Provider<UiFactory> uiFactoryProvider,
      Provider<EventBus<Event>> eventBusProvider,
      Provider<PieceSetCatalog> pieceSetCatalogProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<RewardedAds> rewardedAdsProvider,
      Provider<UnlockService> unlockServiceProvider) {
    // Each index is the argument's 1-based place in the parameter list, so a null
    // pieceSetCatalogProvider fails with a message ending "Argument index: 3" and the constructor
    // never returns.
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.pieceSetCatalogProvider = checkNotNull(pieceSetCatalogProvider, 3);
    this.profileStoreProvider = checkNotNull(profileStoreProvider, 4);
    this.rewardedAdsProvider = checkNotNull(rewardedAdsProvider, 5);
    this.unlockServiceProvider = checkNotNull(unlockServiceProvider, 6);
  }

  /**
   * Generic, so the checked value comes back with its own type and can be assigned in the same
   * statement; the index only goes into the message and is not checked against the argument count.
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
