/*
 * Turns eight constructor arguments into providers that screen factories hand to the screens they
 * build, and fills every other provider with a fixed default. A provider over a constructor
 * argument returns that same instance on every get(), while most defaults build a fresh object per
 * call, so two screens never share a GamePreferences or an Engine. Four providers are mutable
 * fields that return null until a caller replaces them. The player account reads gameServices only
 * when it is asked for, so these assignments must happen before the first get() that needs them.
 */
package screens;

import analysis.AnalysisScreen;
import analysis.Engine;
import analysis.PositionCodec;
import actors.ButtonFactory;
import app.config.LicenseType;
import app.screen.MainScreen;
import app.screen.MenuScreen;
import board.BoardActor;
import board.screen.TutorialConfig;
import cache.SimpleCache;
import cloud.PlayerAccount;
import gameservices.GameServices;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.tile.Dimension;
import events.Event;
import events.EventBus;
import java.util.Locale;
import javax.inject.Provider;
import license.LicenseChecker;
import logging.LoggerFactory;
import platform.PlatformConfig;
import platform.ReviewService;
import prefs.GamePreferences;
import presets.TimePresets;
import ranks.RankTable;
import skin.UiSkin;
import widgets.WidgetFactory;

/**
 * The base of the screen factories: one provider for each value the board stage passes to a
 * screen it builds, each giving a plain value.
 */
public class ScreenFactoryBase {
    public final Provider<WidgetFactory> widgetFactoryProvider;
    public final Provider<UiSkin> skinProvider;
    public final Provider<LoggerFactory> loggerFactoryProvider;
    /**
     * Holds the same LoggerFactory as loggerFactoryProvider; both return the constructor's
     * loggers.
     */
    public final Provider<LoggerFactory> loggerProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<AssetManager> assetManagerProvider;
    public final Provider<PurchaseManager> purchaseManagerProvider;
    public final Provider<Dimension> dimensionProvider;
    public final Provider<GamePreferences> preferencesProvider;
    public final Provider<LicenseType> licenseTypeProvider;
    public final Provider<TutorialConfig> tutorialConfigProvider;
    public final Provider<MenuScreen.ResumeOption> resumeOptionProvider;
    /**
     * The coin wallet and the stored choices; the game listener sets the ones its screens read.
     */
    public Provider<ProfileStore> profileStoreProvider = () -> null;
    public final Provider<Locale> localeProvider;
    public final Provider<AnalysisScreen.Options> analysisOptionsProvider;
    public final Provider<TimePresets> timePresetsProvider;
    public final Provider<LicenseChecker> licenseCheckerProvider;
    public final Provider<SimpleCache<Clipboard>> clipboardProvider;
    public final Provider<ButtonFactory> buttonFactoryProvider;
    public final Provider<PositionCodec> positionCodecProvider;
    public final Provider<PlayerAccount> playerAccountProvider;
    public final Provider<RankTable> rankTableProvider;
    /**
     * Returns null until assigned, like the profile store, piece-set and board providers; nothing
     * here checks for that null before a screen receives it.
     */
    public Provider<AvatarCatalog> avatarCatalogProvider = () -> null;
    public final Provider<BoardActor.Config> boardConfigProvider;
    public final Provider<ClockFormatter> clockFormatterProvider;
    public final Provider<Engine> engineProvider;
    public Provider<PieceSetCatalog> pieceSetCatalogProvider = () -> null;
    public Provider<BoardCatalog> boardCatalogProvider = () -> null;
    public final Provider<ReviewService> reviewServiceProvider;
    public final Provider<PlatformConfig> platformConfigProvider;
    public final Provider<Object> extraProvider;
    public final Provider<Object> secondProvider;
    public final Provider<Object> thirdProvider;
    public final Provider<MainScreen.Relayouter> relayouterProvider;
    /**
     * The game services the player's account asks.
     */
    public GameServices gameServices = new GameServices();

    public ScreenFactoryBase(WidgetFactory widgets, UiSkin skin, LoggerFactory loggers, EventBus<Event> events, AssetManager assets,
            PurchaseManager purchases, Dimension dimension, MainScreen.Relayouter relayouter) {
        this.widgetFactoryProvider = () -> widgets;
        this.skinProvider = () -> skin;
        this.loggerFactoryProvider = () -> loggers;
        this.loggerProvider = () -> loggers;
        this.eventBusProvider = () -> events;
        this.assetManagerProvider = () -> assets;
        this.purchaseManagerProvider = () -> purchases;
        this.dimensionProvider = () -> dimension;
        // A new GamePreferences on every get(), so each screen gets its own object.
        this.preferencesProvider = () -> new GamePreferences();
        // Fixed at FREE; no constructor argument changes it.
        this.licenseTypeProvider = () -> LicenseType.FREE;
        this.tutorialConfigProvider = () -> new TutorialConfig(false, false);
        this.resumeOptionProvider = () -> new MenuScreen.ResumeOption(false, null);
        // Read at each call, so a change to the JVM default locale is seen by screens built
        // afterwards.
        this.localeProvider = () -> Locale.getDefault();
        this.analysisOptionsProvider = () -> new AnalysisScreen.Options();
        this.timePresetsProvider = () -> new TimePresets();
        this.licenseCheckerProvider = () -> new LicenseChecker();
        // A new cache per call rather than one shared cache.
        this.clipboardProvider = () -> new SimpleCache<>();
        this.buttonFactoryProvider = () -> new ButtonFactory();
        this.positionCodecProvider = () -> new PositionCodec();
        // The lambda reads the gameServices field when it is called, not when the constructor ran,
        // so reassigning the field first changes which services the new account gets.
        this.playerAccountProvider = () -> new PlayerAccount(gameServices);
        this.rankTableProvider = () -> new RankTable();
        this.boardConfigProvider = () -> new BoardActor.Config();
        this.clockFormatterProvider = () -> new ClockFormatter();
        this.engineProvider = () -> new Engine();
        this.reviewServiceProvider = () -> new ReviewService();
        this.platformConfigProvider = () -> new PlatformConfig();
        // Three separate plain objects, each new on every call, so two calls never return the same
        // object.
        this.extraProvider = () -> new Object();
        this.secondProvider = () -> new Object();
        this.thirdProvider = () -> new Object();
        // Returns the relayouter given here; neither it nor any other constructor argument is
        // checked for null.
        this.relayouterProvider = () -> relayouter;
    }

    /**
     * Returns the argument; a null one fails with its 1-based index.
     */
    public static <T> T checkNotNull(T instance, int index) {
        if (instance == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return instance;
    }
}
