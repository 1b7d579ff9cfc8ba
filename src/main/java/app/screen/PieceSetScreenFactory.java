/*
 * Holds six providers, for UiFactory, EventBus, PieceSetSelection, DisplaySettings, AssetStore and
 * Overlay, and rejects a null one at construction with the same 1-based index message as
 * MainScreenFactory. SwitchProvider's kind 0 creates it, passing its five providers and extra in
 * that order.
 */
package app.screen;

import events.Event;
import events.EventBus;
import javax.inject.Provider;
import assets.Overlay;
import assets.AssetStore;
import app.ui.UiFactory;

public final class PieceSetScreenFactory {
  public final Provider<UiFactory> widgetFactory;

  public final Provider<EventBus<Event>> eventBus;

  public final Provider<PieceSetSelection> pieceSelection;

  public final Provider<DisplaySettings> wallet;

  public final Provider<AssetStore> assets;

  public final Provider<Overlay> overlay;

  /**
   * Checks run in parameter order, so with several nulls the first is reported; a null overlay
   * provider reports index 6.
   */
  public PieceSetScreenFactory(Provider<UiFactory> widgetFactory,
      Provider<EventBus<Event>> eventBus, Provider<PieceSetSelection> pieceSelection,
      Provider<DisplaySettings> wallet, Provider<AssetStore> assets,
      Provider<Overlay> overlay) {
     checkNotNull(widgetFactory, 1);
    this.widgetFactory = widgetFactory;
     checkNotNull(eventBus, 2);
    this.eventBus = eventBus;
     checkNotNull(pieceSelection, 3);
    this.pieceSelection = pieceSelection;
     checkNotNull(wallet, 4);
    this.wallet = wallet;
     checkNotNull(assets, 5);
    this.assets = assets;
     checkNotNull(overlay, 6);
    this.overlay = overlay;
  }

  public static <T> T checkNotNull(T instance, int index) {
     if (instance == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }

}
