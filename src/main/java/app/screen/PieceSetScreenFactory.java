package app.screen;

import app.events.Event2;
import app.events.EventBus;
import app.inject.Provider;
import app.services.AssetSelectHandler;
import app.services.AssetStore;
import app.ui.UiFactory;

/**
 * Stores six providers for the piece-set screen, each checked non-null in parameter order.
 */
public final class PieceSetScreenFactory {
  public final Provider<UiFactory> widgetFactory;

  public final Provider<EventBus<Event2>> repository;

  public final Provider<PieceSetSelection> pieceSelection;

  public final Provider<DisplaySettings> boardFactory;

  public final Provider<AssetStore> scratchFactory;

  public final Provider<AssetSelectHandler> config;

  public PieceSetScreenFactory(Provider<UiFactory> widgetFactory,
      Provider<EventBus<Event2>> repository, Provider<PieceSetSelection> pieceSelection,
      Provider<DisplaySettings> boardFactory, Provider<AssetStore> scratchFactory,
      Provider<AssetSelectHandler> config) {
     // Indexes 1 to 6 follow the parameter order, and the exception message reports them.
     checkNotNull(widgetFactory, 1);
    this.widgetFactory = (Provider<UiFactory>) widgetFactory;
     checkNotNull(repository, 2);
    this.repository = (Provider<EventBus<Event2>>) repository;
     checkNotNull(pieceSelection, 3);
    this.pieceSelection = (Provider<PieceSetSelection>) pieceSelection;
     checkNotNull(boardFactory, 4);
    this.boardFactory = (Provider<DisplaySettings>) boardFactory;
     checkNotNull(scratchFactory, 5);
    this.scratchFactory = (Provider<AssetStore>) scratchFactory;
     checkNotNull(config, 6);
    this.config = (Provider<AssetSelectHandler>) config;
  }

  /**
   * Returns its argument unchanged. A null argument throws NullPointerException with the index.
   */
  public static <T> T checkNotNull(T instance, int index) {
     if (instance == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }

}
