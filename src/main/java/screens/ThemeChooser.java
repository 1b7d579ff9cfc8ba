package screens;

import widgets.WidgetFactory;
import events.EventBus;
import events.Event;
import platform.RewardedAds;
import platform.UnlockService;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class ThemeChooser extends PlaceholderScreen {

    public ThemeChooser(WidgetFactory widgets, EventBus<Event> events, ThemeCatalog themes, ProfileStore profiles, RewardedAds ads, UnlockService unlocks, PieceSetCatalog pieceSets, BoardCatalog boards, SoundCatalog sounds, GameController game, Dimensions size) {
        super("ThemeChooser");
    }
}
