/*
 * Exposes BoardSoundSetPreference under the board stage's name and adds nothing of its own. All
 * seven arguments reach the base unchanged and in order, so the stored choice and its events
 * behave exactly as in the base.
 */
package screens;

import app.screen.BoardSoundSetPreference;
import app.screen.SoundSetConfig;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import prefs.PreferencesHandle;

/**
 * The stored sound set choice (BoardSoundSetPreference), under the name the board stage gives it.
 */
public class SoundCatalog extends BoardSoundSetPreference {
    public SoundCatalog(SimpleCache<GameController> gameControllers, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
            EventBus<Event> eventSink, AssetStore assets, Overlay overlay, SoundSetConfig soundSets) {
        super(gameControllers, sourceBus, prefs, eventSink, assets, overlay, soundSets);
    }
}
