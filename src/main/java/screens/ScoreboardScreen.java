package screens;

import widgets.WidgetFactory;
import cloud.PlayerAccount;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class ScoreboardScreen extends PlaceholderScreen {
    public Scoreboard scoreboard;
    public final Text titleLabel = new Text();
    public final Table table = new Table();
    public WidgetFactory widgetFactory;

    public ScoreboardScreen(WidgetFactory widgetFactory, PlayerAccount account, GameController game, Dimensions size) {
        super("ScoreboardScreen");
    }
}
