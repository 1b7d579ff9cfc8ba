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
public class BoardChooser extends PlaceholderScreen {

    public BoardChooser(WidgetFactory widgets, EventBus<Event> events, BoardCatalog catalog, ProfileStore profiles, RewardedAds ads, UnlockService unlocks, GameController game, Dimensions size) {
        super("BoardChooser");
    }
}
