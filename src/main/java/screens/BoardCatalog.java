/*
 * A BoardTextureChooser subtype whose constructor passes all eight arguments to the parent in the
 * same order: the game controller cache, source bus, preferences handle, event sink, asset store,
 * overlay, piece list and texture info. It adds nothing else.
 */
package screens;

import app.screen.BoardTextureChooser;
import app.screen.ItemList;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import prefs.PreferencesHandle;
import texture.TextureInfo;

/**
 * The stored board texture choice (BoardTextureChooser), under the name the board stage gives it.
 */
public class BoardCatalog extends BoardTextureChooser {
    public BoardCatalog(SimpleCache<GameController> gameControllers, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
            EventBus<Event> eventSink, AssetStore assets, Overlay overlay, ItemList pieceList,
            TextureInfo textureInfo) {
        super(gameControllers, sourceBus, prefs, eventSink, assets, overlay, pieceList, textureInfo);
    }
}
