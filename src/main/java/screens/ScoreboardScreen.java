package screens;

import app.geometry.Dimensions;
import app.screen.Leaderboard;
import cloud.PlayerAccount;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import game.GameController;
import widgets.WidgetFactory;

/**
 * The leaderboard screen under the name the board stage gives it: the stage fills its table with
 * the scoreboard's entries.
 */
public class ScoreboardScreen extends Leaderboard {
    public final Table table = leaderboardTable;
    public final WidgetFactory widgetFactory;

    public ScoreboardScreen(WidgetFactory widgetFactory, PlayerAccount account, GameController game, Dimensions size) {
        super(widgetFactory.ui, account, game, size);
        this.widgetFactory = widgetFactory;
    }
}
