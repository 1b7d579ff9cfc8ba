/*
 * Binds a piece set choice to a preference under a fixed key: the items and prefix come from
 * PieceSetData, and choosing one switches the renderer to that piece set by name and redraws the
 * current game if one exists. The base SoundSetPreference receives the shared dependencies.
 */
package app.screen;

import cache.SimpleCache;
import prefs.PreferencesHandle;
import events.ActionEvent;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import app.render.PieceSetRenderer;
import assets.Overlay;
import assets.AssetStore;

import java.util.List;

public class PieceSetSelection extends SoundSetPreference<PieceSetData.PieceDefinition> {

    public final PieceSetData data;
    public final PieceSetRenderer pieceSetRenderer;

    public PieceSetSelection(SimpleCache<GameController> gameControllers, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
                             EventBus<Event> eventBus, AssetStore assets, Overlay overlay, PieceSetData data,
                             PieceSetRenderer pieceSetRenderer) {
        super(gameControllers, sourceBus, prefs, eventBus, assets, overlay);
        this.data = data;
        this.pieceSetRenderer = pieceSetRenderer;
    }

    @Override
    public String getPreferenceKey() {
        return "boardPieceSet";
    }

    @Override
    public void onSelected(PieceSetData.PieceDefinition piece) {
        pieceSetRenderer.setPieceSet(piece.name);
        // When the cache holds no controller only the renderer changes.
        if (gameControllers.value != null)
            gameControllers.value.refreshView();
    }

    @Override
    public Event getSelectionEvent() {
        return new ActionEvent(6);
    }

    /**
     * Returns the data's own list, so later changes to that list show up here.
     */
    @Override
    public List<PieceSetData.PieceDefinition> getItems() {
        return data.pieces;
    }

    @Override
    public String getPrefix() {
        return data.title;
    }

}
