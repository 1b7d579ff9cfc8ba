package app.screen;

import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import players.PlayerSide;
import prefs.PreferencesHandle;

import java.util.HashMap;
import java.util.Map;

public class ScreenRegistry {
    /**
     * Holds one AvatarSetup per PlayerSide, all filled in the constructor.
     */
    public final Map<PlayerSide, AvatarSetup> screenInstances = new HashMap<>();

    public ScreenRegistry(ProvidedArgsFactory setupFactory) {
        for (PlayerSide side : PlayerSide.values()) {
            // Every provider is asked again for each side, so whether screens share an instance
            // depends on the provider. A null result throws with indexes 1 to 7, and a null side
            // with 8.
            SimpleCache<GameController> state = setupFactory.stateSource.get();
            ProvidedArgsFactory.checkNotNull(state, 1);
            EventBus<EventSource> sourceBus = setupFactory.sourceBus.get();
            ProvidedArgsFactory.checkNotNull(sourceBus, 2);
            PreferencesHandle preferences = setupFactory.preferences.get();
            ProvidedArgsFactory.checkNotNull(preferences, 3);
            EventBus<Event> eventBus = setupFactory.eventBus.get();
            ProvidedArgsFactory.checkNotNull(eventBus, 4);
            AssetStore assets = setupFactory.assets.get();
            ProvidedArgsFactory.checkNotNull(assets, 5);
            Overlay overlay = setupFactory.overlay.get();
            ProvidedArgsFactory.checkNotNull(overlay, 6);
            AvatarSet avatarSet = setupFactory.avatarSet.get();
            ProvidedArgsFactory.checkNotNull(avatarSet, 7);
            ProvidedArgsFactory.checkNotNull(side, 8);
            screenInstances.put(
                    side, new AvatarSetup(state, sourceBus, preferences, eventBus, assets, overlay, avatarSet, side));
        }
    }

    public AvatarSetup getScreen(final PlayerSide side) {
        // Every PlayerSide is present, so this returns null only for a null side.
        return screenInstances.get(side);
    }
}
