/*
 * Adapts the board stage's twelve-argument call to GameScreen's constructor, which takes seven
 * values.
 */
package screens;

import app.geometry.Dimensions;
import app.screen.MenuScreen;
import app.screen.GameScreen;
import cloud.PlayerAccount;
import com.badlogic.gdx.assets.AssetManager;
import events.Event;
import events.EventBus;
import game.GameController;
import logging.LoggerFactory;
import prefs.GamePreferences;
import ranks.RankTable;
import widgets.WidgetFactory;

/**
 * The stats screen under the name and with the arguments the board stage gives it.
 */
public class StatsScreen extends GameScreen {
    public StatsScreen(LoggerFactory loggers, WidgetFactory widgets, PlayerAccount account, EventBus<Event> events, RankTable ranks, ProfileStore profiles, GamePreferences preferences, AvatarCatalog avatars, MenuScreen.ResumeOption resumeOption, AssetManager assets, GameController game, Dimensions size) {
        // widgets.ui is read now, and profiles::balance binds profiles now, so a null widgets or
        // profiles throws NullPointerException here. The balance itself is read only when
        // GameScreen calls the bound method.
        super(loggers, widgets.ui, account, ranks, profiles::balance, game, size);
    }
}
