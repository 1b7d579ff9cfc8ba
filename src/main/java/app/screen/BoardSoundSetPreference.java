/*
 * Concrete SoundSetPreference over SoundSetEntry items. Items come from the injected
 * SoundSetConfig, and the choice is stored under the key boardSoundSet with an empty prefix.
 * Because onSelected does nothing and getSelectionEvent returns null, saveSelection only writes
 * the label and updates the selected field.
 */
package app.screen;

import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import java.util.List;
import prefs.PreferencesHandle;

public class BoardSoundSetPreference extends SoundSetPreference<SoundSetConfig.SoundSetEntry> {

    public final SoundSetConfig soundSets;

    public BoardSoundSetPreference(final SimpleCache<GameController> gameControllers,
                                   final EventBus<EventSource> sourceBus,
                                   final PreferencesHandle preferences,
                                   final EventBus<Event> eventSink,
                                   final AssetStore assets, final Overlay overlay,
                                   final SoundSetConfig soundSets) {
        super(gameControllers, sourceBus, preferences, eventSink, assets, overlay);
        this.soundSets = soundSets;
    }

    @Override
    public void onSelected(SoundSetConfig.SoundSetEntry selection) {
    }

    @Override
    public List<SoundSetConfig.SoundSetEntry> getItems() {
        // Returns the same list object that the config holds, so anything reading either one sees
        // the same entries.
        return soundSets.soundSets;
    }

    @Override
    public Event getSelectionEvent() {
        // A null event makes saveSelection store the new choice without posting anything to the
        // event sink.
        return null;
    }

    @Override
    public String getPreferenceKey() {
        return "boardSoundSet";
    }

    @Override
    public String getPrefix() {
        return "";
    }
}
