/*
 * Adds nothing to BoardTextureChooser; it only forwards eight constructor arguments.
 */
package app.screen;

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
 * The stored board texture choice, under the name the board chooser's factory gives it.
 */
public class BoardStore extends BoardTextureChooser {
    public BoardStore(SimpleCache<GameController> gameControllers, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
            EventBus<Event> eventSink, AssetStore assets, Overlay overlay, ItemList pieceList,
            TextureInfo textureInfo) {
        // The arguments go on by position in the same order they arrive: controller cache, source
        // bus, preferences, event sink, assets, overlay, piece list, texture info. Reordering the
        // parameters would compile wherever the types still match, while handing the wrong values
        // over.
        super(gameControllers, sourceBus, prefs, eventSink, assets, overlay, pieceList, textureInfo);
    }
}
