package screens;

import widgets.WidgetFactory;
import events.EventBus;
import events.Event;
import platform.RewardedAds;
import platform.UnlockService;
import tiles.ProfileTarget;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class AvatarChooser extends PlaceholderScreen {
    public ProfileTarget target;
    public Object selection;

    public void select(Object item) {
        selection = item;
    }

    public Object currentSelection() {
        return selection;
    }

    public AvatarChooser(WidgetFactory widgets, EventBus<Event> events, AvatarCatalog catalog, ProfileStore profiles, RewardedAds ads, UnlockService unlocks, GameController game, Dimensions size) {
        super("AvatarChooser");
    }
}
