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
     * Holds one AvatarSetup per ScreenType, all filled in the constructor.
     */
    public final Map<PlayerSide, AvatarSetup> screenInstances = new HashMap<>();

    public ScreenRegistry(ProvidedArgsFactory setupFactory) {
        for (PlayerSide type : PlayerSide.values()) {
            // Every provider is asked again for each type, so whether screens share an instance
            // depends on the provider. A null result throws with indexes 1 to 7, and a null type
            // with 8.
            SimpleCache<GameController> state = setupFactory.stateSource.get();
            ProvidedArgsFactory.checkNotNull(state, 1);
            EventBus<EventSource> themes = setupFactory.themeSource.get();
            ProvidedArgsFactory.checkNotNull(themes, 2);
            PreferencesHandle preferences = setupFactory.preferences.get();
            ProvidedArgsFactory.checkNotNull(preferences, 3);
            EventBus<Event> pieceSets = setupFactory.pieceSetSource.get();
            ProvidedArgsFactory.checkNotNull(pieceSets, 4);
            AssetStore assets = setupFactory.navigator.get();
            ProvidedArgsFactory.checkNotNull(assets, 5);
            Overlay overlay = setupFactory.overlay.get();
            ProvidedArgsFactory.checkNotNull(overlay, 6);
            AvatarSet options = setupFactory.gameOptions.get();
            ProvidedArgsFactory.checkNotNull(options, 7);
            ProvidedArgsFactory.checkNotNull(type, 8);
            screenInstances.put(
                    type, new AvatarSetup(state, themes, preferences, pieceSets, assets, overlay, options, type));
        }
    }

    public AvatarSetup getScreen(final PlayerSide type) {
        // Every ScreenType is present, so this returns null only for a null type.
        return screenInstances.get(type);
    }
}
