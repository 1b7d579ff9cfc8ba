/*
 * Exposes ThemePage under the board stage's name without adding behaviour. The nine constructor
 * arguments, from the theme kind through the overlay, reach the base unchanged and in their
 * declared order, so the stored background choice works exactly as in ThemePage.
 */
package screens;

import app.screen.ThemePage;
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
 * The stored background choice (ThemePage), under the name the board stage gives it.
 */
public class ThemeCatalog extends ThemePage {
    public ThemeCatalog(ThemeKind themeType, SimpleCache<GameController> gameControllers, ThemeState themeSettings,
            EventBus<EventSource> sourceBus, PreferencesHandle prefs, EventBus<Event> eventBus, ThemeRef themeName,
            AssetStore assets, Overlay overlay) {
        super(themeType, gameControllers, themeSettings, sourceBus, prefs, eventBus, themeName, assets, overlay);
    }
}
