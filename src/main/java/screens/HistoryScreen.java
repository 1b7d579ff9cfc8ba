package screens;

import skin.UiSkin;
import widgets.WidgetFactory;
import analysis.AnalysisScreen;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class HistoryScreen extends PlaceholderScreen {

    public HistoryScreen(UiSkin skin, WidgetFactory widgets, AnalysisScreen.Options options, GameController game, Dimensions size) {
        super("HistoryScreen");
    }
}
