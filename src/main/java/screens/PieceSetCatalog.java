/*
 * Exposes PieceSetSelection under the name the board stage asks for and adds nothing of its own,
 * so every stored choice, event and rendered piece set comes from the base. The constructor hands
 * all eight arguments on unchanged and in their declared order.
 */
package screens;

import app.render.PieceSetRenderer;
import app.screen.PieceSetData;
import app.screen.PieceSetSelection;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import prefs.PreferencesHandle;

/**
 * The stored piece-set choice (PieceSetSelection), under the name the board stage gives it.
 */
public class PieceSetCatalog extends PieceSetSelection {
    public PieceSetCatalog(SimpleCache<GameController> gameControllers, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
            EventBus<Event> eventBus, AssetStore assets, Overlay overlay, PieceSetData data,
            PieceSetRenderer pieceSetRenderer) {
        super(gameControllers, sourceBus, prefs, eventBus, assets, overlay, data, pieceSetRenderer);
    }
}
