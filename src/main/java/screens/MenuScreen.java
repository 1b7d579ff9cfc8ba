package screens;

import skin.UiSkin;
import widgets.WidgetFactory;
import prefs.GamePreferences;
import controller.InputConfig;
import lifecycle.AppLifecycle;
import app.config.LicenseType;
import logging.LoggerFactory;
import board.screen.TutorialConfig;
import media.ShareHelper;
import features.FeatureFlags;
import rating.RatingPrompt;
import events.EventBus;
import events.Event;
import platform.RewardedAds;
import com.badlogic.gdx.pay.PurchaseManager;
import java.util.Locale;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class MenuScreen extends PlaceholderScreen {
    public final Text muteButton = new Text();

    public static class Options {
    }

    public static class Buttons {
    }

    public static class Layout {
    }

    public static class Style {
    }

    public MenuScreen(UiSkin skin, WidgetFactory widgets, GamePreferences preferences, InputConfig inputConfig, AppLifecycle lifecycle, LicenseType license, LoggerFactory loggers, Options options, TutorialConfig tutorial, Buttons buttons, Layout layout, Style style, VersionInfo version, ProfileStore profiles, ShareHelper share, AppConfig appConfig, FeatureFlags features, RatingPrompt rating, EventBus<Event> events, RewardedAds ads, PurchaseManager purchases, Locale locale, GameController game, Dimensions size) {
        super("MenuScreen");
    }
}
