/*
 * Supplies a sound-set-style preference whose choices are the items of an injected ItemList, and
 * whose picks set the board style on the cached GameController. The list, the name prefix and the
 * key "boardTexture" are read through the overrides below, and everything else comes from
 * SoundSetPreference.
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

import java.util.List;

public class BoardTextureChooser extends SoundSetPreference {

    public final ItemList textureOptions;
    public final TextureInfo textureInfo;

    public BoardTextureChooser(
            SimpleCache<GameController> gameControllers,
            EventBus<EventSource> sourceBus,
            PreferencesHandle prefs,
            EventBus<Event> eventSink,
            AssetStore assets,
            Overlay overlay,
            ItemList pieceList,
            TextureInfo textureInfo) {
        super(gameControllers, sourceBus, prefs, eventSink, assets, overlay);
        // The list is kept as given, so getItems sees later changes to its items. ThemeChooser
        // counts these same items to decide whether to show its board button.
        this.textureOptions = pieceList;
        this.textureInfo = textureInfo;
    }

    @Override
    public void onSelected(final PieceInfo piece) {
        // Works only for an ItemList.Item; any other PieceInfo throws ClassCastException. The
        // item's name goes to the cached controller.
        ((GameController) gameControllers.get()).setBoardStyle(((ItemList.Item)piece).name);
    }

    @Override
    public List<ItemList.Item> getItems() {
        return textureOptions.items;
    }

    @Override
    public String getPrefix() {
        return textureInfo.prefix;
    }

    @Override
    public Event getSelectionEvent() {
        return null;
    }

    @Override
    public String getPreferenceKey() {
        return "boardTexture";
    }

}
