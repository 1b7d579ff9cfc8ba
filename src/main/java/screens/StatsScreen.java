package screens;

import app.screen.MenuScreen;

import logging.LoggerFactory;
import widgets.WidgetFactory;
import cloud.PlayerAccount;
import events.EventBus;
import events.Event;
import ranks.RankTable;
import prefs.GamePreferences;
import com.badlogic.gdx.assets.AssetManager;
import leaderboards.LeaderboardId;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class StatsScreen extends PlaceholderScreen {
    public final Text nameLabel = new Text();
    public final Text rankLabel = new Text();
    public final Text progressLabel = new Text();
    public final Text balanceLabel = new Text();
    public final Progress progressBar = new Progress();
    public final Account account = new Account();
    public final Wallet wallet = new Wallet();
    public final RankTable rankTable = new RankTable();

    public void layoutContent() {
    }

    public static class Progress {
        public float value;

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static class Account {
        public String displayName() {
            return "";
        }

        public long score(LeaderboardId id) {
            return 0;
        }
    }

    public static class Wallet {
        public int balance() {
            return 0;
        }
    }

    public StatsScreen(LoggerFactory loggers, WidgetFactory widgets, PlayerAccount account, EventBus<Event> events, RankTable ranks, ProfileStore profiles, GamePreferences preferences, AvatarCatalog avatars, MenuScreen.ResumeOption style, AssetManager assets, GameController game, Dimensions size) {
        super("StatsScreen");
    }
}
