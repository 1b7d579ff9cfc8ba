/*
 * Holds six injection providers, one of them for a BoardStore, and rejects any that is null as the
 * constructor stores it. The checks run in parameter order, so the first null provider throws and
 * its 1-based index appears in the message.
 */
package app.screen;

import events.EventBus;
import events.Event;
import javax.inject.Provider;
import assets.AssetStore;
import assets.Overlay;
import text.Strings;
import app.ui.UiFactory;

public final class LeaderboardProvider {
  public final Provider<UiFactory> uiBuilderSupplier;

  public final Provider<EventBus<Event>> eventDispatcherSupplier;

  public final Provider<BoardStore> boardStoreSupplier;

  public final Provider<UnlockProgress> progressSupplier;

  public final Provider<AssetStore> assetsSupplier;

  public final Provider<Overlay> overlaySupplier;

  public LeaderboardProvider(
      Provider<UiFactory> uiBuilderSupplier,
      Provider<EventBus<Event>> eventDispatcherSupplier,
      Provider<BoardStore> boardStoreSupplier,
      Provider<UnlockProgress> progressSupplier,
      Provider<AssetStore> assetsSupplier,
      Provider<Overlay> overlaySupplier) {
    checkNotNull(uiBuilderSupplier, 1);
    this.uiBuilderSupplier = uiBuilderSupplier;
    checkNotNull(eventDispatcherSupplier, 2);
    this.eventDispatcherSupplier = eventDispatcherSupplier;
    checkNotNull(boardStoreSupplier, 3);
    this.boardStoreSupplier = boardStoreSupplier;
    checkNotNull(progressSupplier, 4);
    this.progressSupplier = progressSupplier;
    checkNotNull(assetsSupplier, 5);
    this.assetsSupplier = assetsSupplier;
    checkNotNull(overlaySupplier, 6);
    this.overlaySupplier = overlaySupplier;
  }

  /**
   * Returns the reference so a caller can check and use it in one expression. On null it throws
   * with a message built by Strings.concat; the message ends in 4 for the progress supplier.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(Strings.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          argumentIndex));
    }
    return reference;
  }
}
