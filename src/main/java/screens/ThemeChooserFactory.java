/*
 * Holds the nine providers the theme chooser needs, with the piece-set, board and sound catalogs
 * alongside the theme catalog, and rejects a null provider when built. No method here calls get(),
 * so the values behind the providers are never checked in this class.
 */
package screens;

import events.Event;
import events.EventBus;

import javax.inject.Provider;

import platform.RewardedAds;
import platform.UnlockService;

import app.ui.UiFactory;

/**
 * The providers of the theme chooser's values (app.screen.ThemeChooser),
 * under the names the board stage reads.
 */
public final class ThemeChooserFactory {
  public final Provider<UiFactory> uiFactoryProvider;
  public final Provider<EventBus<Event>> eventBusProvider;
  public final Provider<ThemeCatalog> themeCatalogProvider;
  public final Provider<ProfileStore> profileStoreProvider;
  public final Provider<RewardedAds> rewardedAdsProvider;
  public final Provider<UnlockService> unlockServiceProvider;
  public final Provider<PieceSetCatalog> pieceSetCatalogProvider;
  public final Provider<BoardCatalog> boardCatalogProvider;
  public final Provider<SoundCatalog> soundCatalogProvider;

  public ThemeChooserFactory(
      Provider<UiFactory> uiFactoryProvider,
      Provider<EventBus<Event>> eventBusProvider,
      Provider<ThemeCatalog> themeCatalogProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<RewardedAds> rewardedAdsProvider,
      Provider<UnlockService> unlockServiceProvider,
      Provider<PieceSetCatalog> pieceSetCatalogProvider,
      Provider<BoardCatalog> boardCatalogProvider,
      Provider<SoundCatalog> soundCatalogProvider) {
    // Indexes run 1 to 9 in parameter order. A null boardCatalogProvider, for instance, fails with
    // "Argument index: 8" after the first seven fields are set, and the constructor never returns.
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.themeCatalogProvider = checkNotNull(themeCatalogProvider, 3);
    this.profileStoreProvider = checkNotNull(profileStoreProvider, 4);
    this.rewardedAdsProvider = checkNotNull(rewardedAdsProvider, 5);
    this.unlockServiceProvider = checkNotNull(unlockServiceProvider, 6);
    this.pieceSetCatalogProvider = checkNotNull(pieceSetCatalogProvider, 7);
    this.boardCatalogProvider = checkNotNull(boardCatalogProvider, 8);
    this.soundCatalogProvider = checkNotNull(soundCatalogProvider, 9);
  }

  /**
   * Returns the reference unchanged so each check and assignment fit in one statement; the index
   * goes into the message as given and is not checked.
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
