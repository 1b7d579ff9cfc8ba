/*
 * Adds nothing to ThemePage; its constructor passes nine values to the superclass.
 */
package app.screen;

import app.theme.ThemeKind;
import app.theme.ThemeState;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import prefs.PreferencesHandle;

/**
 * The stored theme choice, under the name the chooser factory gives it.
 */
public class ThemeStore extends ThemePage {
    public ThemeStore(ThemeKind themeType, SimpleCache<GameController> gameControllers,
            ThemeState themeSettings, EventBus<EventSource> sourceBus, PreferencesHandle prefs,
            EventBus<Event> eventBus, ThemeRef themeName, AssetStore assets, Overlay overlay) {
        // The order here must match ThemePage's parameters: theme kind, controller cache, theme
        // settings, source bus, preferences, event bus, theme name, assets, overlay.
        super(themeType, gameControllers, themeSettings, sourceBus, prefs, eventBus, themeName, assets,
                overlay);
    }
}
