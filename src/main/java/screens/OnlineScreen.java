package screens;

import skin.UiSkin;
import widgets.WidgetFactory;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class OnlineScreen extends PlaceholderScreen {

    public OnlineScreen(UiSkin skin, WidgetFactory widgets, GameController game, Dimensions size) {
        super("OnlineScreen");
    }
}
