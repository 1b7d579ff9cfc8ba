package screens;

import app.geometry.Dimensions;
import app.screen.BoardChooser;
import app.screen.BoardTextureChooser;
import app.screen.DisplaySettings;
import app.ui.UiFactory;

import assets.AssetStore;
import assets.Overlay;

import events.Event;
import events.EventBus;

import game.GameController;

import javax.inject.Provider;

/**
 * Builds the board chooser (app.screen.BoardChooser) from one provider per injected value, in the
 * shape auto-factory gives it.
 */
public final class BoardChooserFactory {
  public final Provider<UiFactory> uiBuilderProvider;
  public final Provider<EventBus<Event>> eventBusProvider;
  public final Provider<BoardTextureChooser> boardStoreProvider;
  public final Provider<DisplaySettings> progressProvider;
  public final Provider<AssetStore> assetsProvider;
  public final Provider<Overlay> stylesProvider;

  public BoardChooserFactory(Provider<UiFactory> uiBuilderProvider, Provider<EventBus<Event>> eventBusProvider,
      Provider<BoardTextureChooser> boardStoreProvider, Provider<DisplaySettings> progressProvider,
      Provider<AssetStore> assetsProvider, Provider<Overlay> stylesProvider) {
    this.uiBuilderProvider = checkNotNull(uiBuilderProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.boardStoreProvider = checkNotNull(boardStoreProvider, 3);
    this.progressProvider = checkNotNull(progressProvider, 4);
    this.assetsProvider = checkNotNull(assetsProvider, 5);
    this.stylesProvider = checkNotNull(stylesProvider, 6);
  }

  public BoardChooser create(GameController controller, Dimensions dimensions) {
    return new BoardChooser(
        checkNotNull(uiBuilderProvider.get(), 1),
        checkNotNull(eventBusProvider.get(), 2),
        checkNotNull(boardStoreProvider.get(), 3),
        checkNotNull(progressProvider.get(), 4),
        checkNotNull(assetsProvider.get(), 5),
        checkNotNull(stylesProvider.get(), 6),
        checkNotNull(controller, 7),
        checkNotNull(dimensions, 8));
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
