package screens;

import widgets.WidgetFactory;
import prefs.GamePreferences;
import platform.ReviewService;
import platform.PlatformConfig;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class OnlineMenuScreen extends PlaceholderScreen {

    public OnlineMenuScreen(WidgetFactory widgets, GamePreferences preferences, ReviewService reviews, PlatformConfig platform, GameController game, Dimensions size) {
        super("OnlineMenuScreen");
    }
}
