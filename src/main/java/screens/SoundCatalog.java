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
import prefs.Preferences2;

/**
 * The stored sound set choice (BoardSoundSetPreference), under the name the board stage gives it.
 */
public class SoundCatalog extends BoardSoundSetPreference {
    public SoundCatalog(SimpleCache<GameController> bus, EventBus<EventSource> sourceBus, Preferences2 session,
            EventBus<Event> eventSink, AssetStore assets, Overlay strings, SoundSetConfig soundSets) {
        super(bus, sourceBus, session, eventSink, assets, strings, soundSets);
    }
}
