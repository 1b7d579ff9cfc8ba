package app.screen;

import events.Event;
import events.EventBus;
import javax.inject.Provider;
import assets.Overlay;
import assets.AssetStore;
import app.ui.UiFactory;

/**
 * Stores six providers for the piece-set screen, each checked non-null in parameter order.
 */
public final class PieceSetScreenFactory {
  public final Provider<UiFactory> widgetFactory;

  public final Provider<EventBus<Event>> repository;

  public final Provider<PieceSetSelection> pieceSelection;

  public final Provider<DisplaySettings> boardFactory;

  public final Provider<AssetStore> scratchFactory;

  public final Provider<Overlay> config;

  public PieceSetScreenFactory(Provider<UiFactory> widgetFactory,
      Provider<EventBus<Event>> repository, Provider<PieceSetSelection> pieceSelection,
      Provider<DisplaySettings> boardFactory, Provider<AssetStore> scratchFactory,
      Provider<Overlay> config) {
     // Indexes 1 to 6 follow the parameter order, and the exception message reports them.
     checkNotNull(widgetFactory, 1);
    this.widgetFactory = (Provider<UiFactory>) widgetFactory;
     checkNotNull(repository, 2);
    this.repository = (Provider<EventBus<Event>>) repository;
     checkNotNull(pieceSelection, 3);
    this.pieceSelection = (Provider<PieceSetSelection>) pieceSelection;
     checkNotNull(boardFactory, 4);
    this.boardFactory = (Provider<DisplaySettings>) boardFactory;
     checkNotNull(scratchFactory, 5);
    this.scratchFactory = (Provider<AssetStore>) scratchFactory;
     checkNotNull(config, 6);
    this.config = (Provider<Overlay>) config;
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
