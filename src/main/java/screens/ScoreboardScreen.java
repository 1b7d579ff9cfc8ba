/*
 * Subclasses Leaderboard to expose its table, plus a widget factory built from the same UiFactory
 * the base receives.
 */
package screens;

import app.geometry.Dimensions;
import app.screen.Leaderboard;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import app.ui.UiFactory;
import game.GameController;
import profile.ProfileService;
import widgets.WidgetFactory;

/**
 * The leaderboard screen under the name the board stage gives it: the stage fills its table with
 * the scoreboard's entries.
 */
public class ScoreboardScreen extends Leaderboard {
    /**
     * This initialiser runs just after the base constructor returns, so it holds the table the
     * base built; a later reassignment of leaderboardTable is not reflected here.
     */
    public final Table table = leaderboardTable;
    public final WidgetFactory widgetFactory;

    public ScoreboardScreen(UiFactory uiFactory, ProfileService account, GameController game, Dimensions size) {
        super(uiFactory, account, game, size);
        this.widgetFactory = new WidgetFactory(uiFactory);
    }
}
