/*
 * Gathers in public fields everything a board stage needs: shared services, per-game objects,
 * cached settings and the factories for every screen it can open. Most fields start null and are
 * assigned from outside after construction. Only the caches, the key-interceptor list and a few
 * default objects exist from the start. The nested interfaces describe how a binder, a board and a
 * setup page are built, and the small nested classes hold locks, feature flags and once-only
 * flags.
 */
package board.screen;

import analysis.AnalysisScreenFactory;

import app.board.PieceSet;
import app.config.LicenseType;
import app.errors.SafeRunner;
import app.geometry.Dimensions;
import app.screen.BoardSoundSetScreenFactory;
import app.screen.MainScreenFactory;
import app.screen.ScreenFactory;
import app.screen.SettingsPage;
import app.screen.SetupProvider;
import app.screen.SplashData;
import app.screen.SplashFactory;

import audio.SoundSettings;

import appearance.BoardSkin;

import board.BoardBinder;

import cache.SimpleCache;

import clock.Ticker;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import dialogs.DialogHost;

import events.Event;
import events.EventBus;

import game.GameController;
import game.GameLoader;
import game.GameSerializer;
import game.GameSession;
import game.MatchClock;
import game.UndoManager;

import gameservices.GameServices;

import input.BoardInput;
import input.KeyInterceptor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import localization.Localizer;

import logging.LoggerFactory;

import piece.PieceKind;

import screens.AvatarChooserFactory;
import screens.BoardChooserFactory;
import screens.MenuScreenFactory;
import screens.OnlineMenuScreenFactory;
import app.screen.WidgetProviders;
import screens.PieceSetChooserFactory;
import app.screen.SaveLoadScreenFactory;
import app.screen.SetupProviderFactory;
import screens.SoundSetChooserFactory;
import screens.StatsScreenFactory;
import screens.ThemeChooserFactory;

import app.core.ShopController;

import status.NotationMode;

/**
 * What the board stage is built from and works with: the game, its input and view, the screen
 * factories and the app's services.
 */
public class LocalScreen<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>, M> {
    public LoggerFactory loggerFactory;
    public Batch batch;
    public AssetManager assetManager;
    public EventBus<Event> eventBus;
    public EventBus<Event> touchBus;
    public Localizer translator;
    public DialogHost dialogs;
    public SafeRunner taskRunner;
    public Ticker delayedTasks;
    public LicenseType licenseType;
    /**
     * These start as default instances, so they are never null unless replaced.
     */
    public GameServices gameServices = new GameServices();
    public Ads ads = new Ads();

    /**
     * These caches are built here and never replaced. Their contents are set later, apart from the
     * four boolean caches seeded in the constructor.
     */
    public final SimpleCache<Dimensions> groupSize = new SimpleCache<>();
    public final SimpleCache<BoardBinder> binder = new SimpleCache<>();
    public final SimpleCache<PieceSet<T, C, D>> boardHolder = new SimpleCache<>();
    public BinderFactory binderFactory;
    public BoardFactory<T, C, D> boardFactory;
    public Provider<D> dimensionProvider;
    public Provider<BoardSkin<T, C, D>> skinProvider;
    public BoardInput<C> boardInput;

    public GameSession<T, C, D, M> session;
    public MatchClock<T, C, D, M> matchClock;
    public GameLoader<T, C, D, M> gameLoader;
    public UndoManager<T, C, D, M> undoManager;
    public GameSerializer<T, C, D, M> serializer;
    public TwoPlayerBoardGameSettings initialSettings;
    public final SimpleCache<TwoPlayerBoardGameSettings> settings = new SimpleCache<>();
    public final SimpleCache<Object> startupState = new SimpleCache<>();
    public final SimpleCache<Boolean> gameOver = new SimpleCache<>();
    public NotationMode notationFormat;
    public final SimpleCache<Clipboard> clipboard = new SimpleCache<>();
    public SoundSettings soundSettings;

    public final SimpleCache<Boolean> touchNavigation = new SimpleCache<>();
    public final SimpleCache<Boolean> unlimitedUndo = new SimpleCache<>();
    public final SimpleCache<Boolean> undoUnlocked = new SimpleCache<>();
    /**
     * A mutable list, empty at first, that keeps interceptors in the order they were added.
     */
    public final List<KeyInterceptor> keyInterceptors = new ArrayList<>();
    public Lock lockScreen = new Lock();
    public Lock zoomLock = new Lock();
    /**
     * Both features are built disabled. Their flag is final, so they stay disabled unless the
     * field is replaced.
     */
    public Feature zoomSetting = new Feature(false);
    public Feature analysisFeature = new Feature(false);
    /**
     * Its preferences field starts null and must be set before any flag is read or written.
     */
    public final OnceFlags onceFlags = new OnceFlags();
    public ShopController shopController;
    public app.screen.CoinStore coinStore;
    /**
     * Both tutorial options start false.
     */
    public TutorialConfig tutorialConfig = new TutorialConfig(false, false);
    public SplashData splashData;

    public MainScreenFactory gameScreenFactory;
    public SplashFactory splashFactory;
    public MenuScreenFactory menuScreenFactory;
    public WidgetProviders onlineScreenFactory;
    public BoardSoundSetScreenFactory historyScreenFactory;
    public SetupFactory onePlayerSetupFactory;
    public SetupProvider twoPlayerSetupFactory;
    public SaveLoadScreenFactory saveLoadScreenFactory;
    public StatsScreenFactory statsScreenFactory;
    public AnalysisScreenFactory analysisScreenFactory;
    public SetupProviderFactory scoreboardScreenFactory;
    public OnlineMenuScreenFactory onlineMenuFactory;
    public ThemeChooserFactory themeChooserFactory;
    public BoardChooserFactory boardChooserFactory;
    public PieceSetChooserFactory pieceSetChooserFactory;
    public SoundSetChooserFactory soundSetChooserFactory;
    public AvatarChooserFactory avatarChooserFactory;
    public ScreenFactory replayScreenFactory;
    public ScreenFactory customScreenFactory;

    /**
     * Seeds the four boolean caches with false, so a read made before anything else sets them
     * finds false.
     */
    public LocalScreen() {
        touchNavigation.set(false);
        unlimitedUndo.set(false);
        undoUnlocked.set(false);
        gameOver.set(false);
    }

    public interface BinderFactory {
        /**
         * Builds a binder for the given group size.
         */
        BoardBinder create(Dimensions size);
    }

    public interface BoardFactory<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>> {
        /**
         * Builds the piece set for a board dimension; D ties the board to the game's coordinate
         * type.
         */
        PieceSet<T, C, D> create(D dimension);
    }

    public interface SetupFactory {
        /**
         * Builds a settings page from the game controller and the available size.
         */
        SettingsPage create(GameController controller, Dimensions size);
    }

    /**
     * A lock the board stage checks before its action; nothing sets it, so it stays unlocked.
     */
    public static class Lock {
        /**
         * Public and false by default; isLocked reports it directly.
         */
        public boolean locked;

        public boolean isLocked() {
            return locked;
        }

        /**
         * Does nothing, whatever the controller.
         */
        public void show(GameController controller) {
        }
    }

    public static class Feature {
        /**
         * Fixed at construction; isEnabled returns it.
         */
        public final boolean enabled;

        public Feature(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Flags set once for good, kept in the preferences.
     */
    public static class OnceFlags {
        public Preferences preferences;

        public boolean isSet(String flag) {
            // A flag that was never set reads false.
            return preferences.getBoolean(flag, false);
        }

        public void set(String flag) {
            // Writes true and flushes at once, so the flag survives a restart. Nothing in this
            // class sets a flag back to false.
            preferences.putBoolean(flag, true);
            preferences.flush();
        }
    }

    public static class Ads {
        /**
         * Nested holders whose only state is menuVisible, which stays false until assigned.
         */
        public final Controller controller = new Controller();

        public static class Controller {
            public final State state = new State();
        }

        public static class State {
            public boolean menuVisible;
        }
    }
}
