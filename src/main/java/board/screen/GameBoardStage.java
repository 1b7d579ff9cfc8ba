/*
 * Builds and runs the stage for a two-player board game. The constructor measures the main group,
 * creates the board, then builds every menu, chooser and setup screen from its provider-based
 * factory and registers each one with addScreen. At runtime, touch, gesture, keyboard and gamepad
 * callbacks funnel into dispatchBoardTap or handleKeyInput. These turn screen positions into board
 * coordinates through vectorToCoordinate, or keys into selections, and hand the result to the
 * board input or the analysis screen. initialize must run before play: it starts the clock, starts
 * the loader and sets boardReady, the flag that most input handlers and refreshView check before
 * doing anything. Starting, loading, restoring and undoing a game all end in refreshView, which
 * re-syncs the board dimension, skin, zoom and focus state.
 */
package board.screen;

import actors.CellActor;
import widget.Focusable;
import actors.ImageButton;
import widgets.ChoiceButton;
import actors.ZoomableGroup;

import app.layout.LayoutOffsetCalculator;

import analysis.AnalysisScreen;
import analysis.AnalysisScreenFactory;
import analysis.Engine;

import app.ui.Icons;

import loading.TextureLoader;

import audio.SoundSettings;

import board.BoardActor;
import board.BoardBinder;
import app.board.PieceSet;

import callback.BoardHandler;

import clock.MatchState;

import cloud.PlayerAccount;
import app.save.SaveData;
import app.save.SaveSlot;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import game.GameController;
import controller.InputConfig;

import drag.DragHandler;

import events.ActionEvent;
import events.Event;
import events.EventBus;
import events.FocusEvent;
import events.GameStartedEvent;
import events.LeaderboardEvent;
import events.MatchStartedEvent;
import events.ScoreEvent;
import events.Subscription;
import events.TouchEvent;

import features.FeatureFlags;

import game.GameLoader;
import game.GameRecord;
import game.GameSerializer;
import game.GameSession;
import game.MatchClock;
import game.UndoManager;

import gamepad.ControllerSetup;

import geometry.BoardLayout;
import geometry.Margins;
import geometry.Point;
import app.geometry.Dimensions;

import gestures.LongPressHandler;

import grid.GridOffset;

import app.support.Anchor;

import cache.SimpleCache;

import input.KeyInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.layout.TableFactory;
import widget.FocusNavigation;
import app.board.BoardTheme;
import app.screen.ConfigFlags;
import app.screen.LaunchOptions;
import app.screen.PieceSetOptions;
import app.services.ThemeSettings;
import app.platform.Platform;
import app.ui.UiFactory;
import assets.Overlay;
import layout.ImageUtils;

import leaderboards.LeaderboardId;

import app.config.LicenseType;

import app.launcher.DeferredTask;
import app.core.EntityPredicate;

import logging.Logger;
import logging.LoggerFactory;

import media.ShareHelper;

import multiplayer.Match;

import network.NewGameRequest;
import network.NoOpRequest;
import network.ReloadRequest;

import persistence.AutosaveStore;

import picking.Picker;

import piece.PieceKind;

import platform.PlatformConfig;
import platform.ReviewService;
import platform.RewardedAds;
import platform.UnlockService;

import prefs.GamePreferences;

import ranks.Rank;
import ranks.RankTable;

import rating.RatingPrompt;

import render.Relayoutable;

import screens.AppConfig;
import screens.AvatarCatalog;
import app.screen.AvatarChooser;
import screens.AvatarChooserFactory;
import screens.BaseBoardStage;
import app.screen.AbstractScreen;
import screens.BoardCatalog;
import app.screen.BoardChooser;
import screens.BoardChooserFactory;
import screens.ClockFormatter;
import app.screen.MainScreen;
import app.screen.MainScreenFactory;
import app.screen.MainMenuPage;
import app.screen.BoardSoundSetScreenFactory;
import screens.LeaderboardEntry;
import app.screen.MenuScreen;
import screens.MenuScreenFactory;
import app.screen.OnlineMenuScreen;
import screens.OnlineMenuScreenFactory;
import app.screen.WidgetProviders;
import localization.Localizer;
import screens.PieceSetCatalog;
import app.screen.PieceSetChooser;
import screens.PieceSetChooserFactory;
import app.screen.DialogWindow;
import app.screen.SplashData;
import app.screen.SplashScreen;
import app.screen.SplashFactory;
import screens.ProfileStore;
import app.screen.PlaylistScreen;
import app.screen.SaveLoadScreen;
import app.screen.SaveLoadScreenFactory;
import screens.Scoreboard;
import screens.ScoreboardScreen;
import app.screen.SetupProviderFactory;
import profile.ProfileService;
import app.screen.SettingsPage;
import screens.SoundCatalog;
import app.screen.SoundSetChooserScreen;
import app.screen.DisplaySettings;
import assets.AssetStore;
import screens.SoundSetChooserFactory;
import screens.StatsScreen;
import screens.StatsScreenFactory;
import screens.ThemeCatalog;
import app.screen.ThemeChooser;
import screens.ThemeChooserFactory;
import app.screen.SetupProvider;
import app.screen.TwoPlayerGameSetup;
import screens.VersionInfo;

import app.core.GameActionTask;
import app.core.ShopController;
import app.core.NotifyingRunnable;

import skin.UiSkin;

import app.storage.SaveStore;

import dialogs.DialogHost;

import status.NotationMode;

import tasks.PickTask;

import players.PlayerSide;
import tiles.TileSet;

import ui.ScreenListener;

import util.Utils;

import app.ui.MenuGroup;
import action.GameMenu;
import app.launcher.GameMode;
import timing.TimerService;
import settings.SoundManager;
import widgets.WidgetFactory;

/**
 * T, C, D and M are the piece kind, coordinate, dimension type and move types shared with the
 * session, loader and undo manager; vectorToCoordinate builds a Cell and returns it unchecked as
 * C, so C must accept a Cell at runtime.
 */
public final class GameBoardStage<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>, M extends PieceMove>
    extends BaseBoardStage
    implements GameController, ScreenListener, GestureDetector.GestureListener, ControllerListener {
  /**
   * Start point of the latest gesture touch, written by the float touchDown; fling uses it instead
   * of a current position, because a fling reports only velocities.
   */
  public float touchStartX;
  public float touchStartY;
  /**
   * Time the current key press began; handleKeyInput and keyUp compare the time elapsed since it
   * with keyRepeatDelay to decide whether a press counts as held.
   */
  public long lastKeyTime;
  /**
   * Time of the last key event that handleKeyInput reported as handled; any key within 150 ms of
   * it is dropped.
   */
  public long lastInputTime;
  public long keyRepeatDelay = 300L; // ms before repeat navigation
  /**
   * Board zoom captured at each gesture touchDown, so pinch scales relative to the zoom the
   * fingers started from rather than to 1.
   */
  public float baseZoom = 1.0F;
  /**
   * Set by pan and pinch once a gesture has moved or zoomed the board; while it is true, tap,
   * longPress, fling and both touch handlers return false without touching the board.
   */
  public boolean dragging = false;
  /**
   * Whether the navigation action for the current press has already run, so that keyUp does not
   * run it a second time.
   */
  public boolean keyHandled = false;
  /**
   * True from key-down until keyUp; handleKeyInput resets lastKeyTime and keyHandled only when it
   * is false, that is, at the start of a new press.
   */
  public boolean keyPressed = false;
  /**
   * Turned on by connected and recomputed by disconnected; when true, addTouchableActor registers
   * focusables even if touch navigation is off.
   */
  public boolean controllerConnected = false;
  /**
   * Coordinate of the last CellActor that gained focus; refreshView posts it in a sticky
   * FocusEvent.
   */
  public C focusedCoordinate = null;
  /**
   * Stamped by performUndo on every attempt; requestUndo measures its five-minute window from this
   * value, and the initial 0 means the first undo always lands outside it.
   */
  public long lastUndoTime = 0L;
  /**
   * Set only in initialize, and only when a startup state exists; until then input handlers,
   * refreshView, newGame and requestUndo return early.
   */
  public boolean boardReady = false;
  public final LocalScreen<T, C, D, M> context;
  public final Logger logger;
  /**
   * Lives on the separate background stage passed to the constructor, not on this stage;
   * setBackground swaps its texture in place.
   */
  public final Image background;
  public final PieceSet<T, C, D> board;
  /**
   * Every screen below is created once in the constructor and never reassigned; the show methods
   * only refill and select them.
   */
  public final MainScreen gameScreen;
  public final MenuScreen menuScreen;
  public final AbstractScreen savedGamesScreen;
  public final AbstractScreen historyScreen;
  public final SettingsPage onePlayerScreen;
  public final SettingsPage twoPlayerScreen;
  public final SaveLoadScreen saveLoadScreen;
  public final StatsScreen statsScreen;
  /**
   * A second board built from the same factory and dimensions for the analysis screen;
   * refreshView, updateLayout and setBoardStyle keep it in step with the main board.
   */
  public final PieceSet<T, C, D> previewBoard;
  public final AnalysisScreen analysisScreen;
  /**
   * One panel reused by every showPreviews call, which clears it before adding new tiles.
   */
  public final DialogWindow previewPanel;
  public final SplashScreen splashScreen;
  public final ScoreboardScreen scoreboardScreen;
  public final OnlineMenuScreen onlineMenuScreen;
  public final ThemeChooser themeChooser;
  public final BoardChooser boardChooser;
  public final PieceSetChooser pieceSetChooser;
  public final SoundSetChooserScreen soundSetChooser;
  public final AvatarChooser avatarChooser;
  public final AbstractScreen replayScreen;

  /**
   * Order matters in this constructor. The size is measured and published before any screen is
   * built, because every screen takes it. The board exists before the game screen, which receives
   * it. Menu fields must be set before updateMuteLabel writes to the menu's button. initialized
   * and the pause/resume subscriptions come last, once all screens exist.
   */
  public GameBoardStage(
      final LocalScreen<T, C, D, M> context,
      final Viewport viewport,
      final D dimensions,
      final Margins margin,
      final Stage backgroundStage) {
    super(context.loggerFactory, context.batch, viewport, margin);
    this.context = context;
    this.logger = context.loggerFactory.getLogger(GameBoardStage.class);

    // The size is read from mainGroup as the superclass left it; it is passed to every screen, and
    // updateLayout replaces context.groupSize when the viewport changes.
    final Dimensions size = Utils.sizeOf(mainGroup);
    context.groupSize.set(size);
    // The binder is built from that size and stored in context.binder, where updateLayout later
    // finds it and relayouts it.
    final BoardBinder binder = context.binderFactory.create(size);
    context.binder.set(binder);

    final Texture backgroundTexture =
        TextureLoader.getAsset(logger, context.assetManager, "background.jpg", Texture.class);
    // The anonymous subclass changes only toString, so the image shows up as "Background" wherever
    // actors are printed.
    background =
        new Image(backgroundTexture) {
          @Override
          public String toString() {
            return "Background";
          }
        };
    // The image fills its parent with Scaling.fill, keeping its aspect ratio and cropping rather
    // than leaving bars, and is moved to the back of the background stage so later actors draw
    // over it.
    background.setFillParent(true);
    background.setScaling(Scaling.fill);
    backgroundStage.addActor(background);
    background.toBack();

    // Stored in context.boardHolder before the game screen is built, so collaborators reading the
    // holder see the same board instance this stage uses.
    board = context.boardFactory.create(dimensions);
    context.boardHolder.set(board);

    final MainScreenFactory gameFactory = context.gameScreenFactory;
    final LoggerFactory gameLoggers = gameFactory.loggerFactory.get();
    // Each provider value is passed to checkNotNull along with a running index before it is handed
    // to the constructor, so a missing dependency fails here rather than later inside a screen.
    MainScreenFactory.checkNotNull(gameLoggers, 1);
    final Platform gamePlatform = gameFactory.platform.get();
    MainScreenFactory.checkNotNull(gamePlatform, 2);
    final LicenseType gameLicense = gameFactory.license.get();
    MainScreenFactory.checkNotNull(gameLicense, 3);
    final UiFactory gameWidgets = gameFactory.widgetFactory.get();
    MainScreenFactory.checkNotNull(gameWidgets, 4);
    final Dimension gameDimension = gameFactory.dimension.get();
    MainScreenFactory.checkNotNull(gameDimension, 5);
    final ThemeSettings gameThemeSettings = gameFactory.settings.get();
    MainScreenFactory.checkNotNull(gameThemeSettings, 6);
    final Platform gamePlatformInstant = gameFactory.platform.get();
    MainScreenFactory.checkNotNull(gamePlatformInstant, 7);
    final EventBus<Event> gameEvents = gameFactory.eventBus.get();
    MainScreenFactory.checkNotNull(gameEvents, 8);
    final BoardTheme.Options gameTheme = gameFactory.theme.get();
    MainScreenFactory.checkNotNull(gameTheme, 9);
    final PieceSetOptions gameLayoutHelper = gameFactory.layoutHelper.get();
    MainScreenFactory.checkNotNull(gameLayoutHelper, 10);
    final MainScreen.Relayouter gameRelayouter = gameFactory.relayouterProvider.get();
    MainScreenFactory.checkNotNull(gameRelayouter, 11);
    final ConfigFlags gameFlags = gameFactory.flags.get();
    MainScreenFactory.checkNotNull(gameFlags, 12);
    final LaunchOptions gameOptions = gameFactory.options.get();
    MainScreenFactory.checkNotNull(gameOptions, 13);
    final Overlay gameOverlay = gameFactory.viewport.get();
    MainScreenFactory.checkNotNull(gameOverlay, 14);
    MainScreenFactory.checkNotNull(gameFactory.config.get(), 15);
    MainScreenFactory.checkNotNull(board, 18);
    MainScreenFactory.checkNotNull(binder, 19);
    // The game screen receives this stage as its controller, together with the shared size, board
    // and binder.
    gameScreen =
        new MainScreen(
            gameLoggers,
            gamePlatform,
            gameLicense,
            gameWidgets,
            gameDimension,
            gameThemeSettings,
            gamePlatformInstant,
            gameEvents,
            gameTheme,
            gameLayoutHelper,
            gameRelayouter,
            gameFlags,
            gameOptions,
            gameOverlay,
            this,
            size,
            board,
            binder);
    // addScreen puts the screen in the list that updateLayout walks to resize each registered
    // screen.
    addScreen(gameScreen);

    final MenuScreenFactory menuFactory = context.menuScreenFactory;
    final UiSkin menuSkin = menuFactory.skinProvider.get();
    MenuScreenFactory.checkNotNull(menuSkin, 1);
    final UiFactory menuWidgets = menuFactory.uiFactoryProvider.get();
    MenuScreenFactory.checkNotNull(menuWidgets, 2);
    final Platform menuPlatform = menuFactory.platformProvider.get();
    MenuScreenFactory.checkNotNull(menuPlatform, 3);
    final InputConfig menuInputConfig = menuFactory.inputConfigProvider.get();
    MenuScreenFactory.checkNotNull(menuInputConfig, 4);
    final GameMode menuGameMode = menuFactory.gameModeProvider.get();
    MenuScreenFactory.checkNotNull(menuGameMode, 5);
    final LicenseType menuLicense = menuFactory.licenseTypeProvider.get();
    MenuScreenFactory.checkNotNull(menuLicense, 6);
    final LoggerFactory menuLoggers = menuFactory.loggerFactoryProvider.get();
    MenuScreenFactory.checkNotNull(menuLoggers, 7);
    final MenuScreen.RestoreFlags menuRestoreFlags = menuFactory.restoreFlagsProvider.get();
    MenuScreenFactory.checkNotNull(menuRestoreFlags, 8);
    final NetworkClient menuNetworkClient = menuFactory.networkClientProvider.get();
    MenuScreenFactory.checkNotNull(menuNetworkClient, 9);
    final MenuScreen.DebugFlags menuDebugFlags = menuFactory.debugFlagsProvider.get();
    MenuScreenFactory.checkNotNull(menuDebugFlags, 10);
    final MenuScreen.EditFlags menuEditFlags = menuFactory.editFlagsProvider.get();
    MenuScreenFactory.checkNotNull(menuEditFlags, 11);
    final MenuScreen.ResumeOption menuResumeOption = menuFactory.resumeOptionProvider.get();
    MenuScreenFactory.checkNotNull(menuResumeOption, 12);
    final VersionInfo menuVersion = menuFactory.versionInfoProvider.get();
    MenuScreenFactory.checkNotNull(menuVersion, 13);
    final DisplaySettings menuDisplaySettings = menuFactory.displaySettingsProvider.get();
    MenuScreenFactory.checkNotNull(menuDisplaySettings, 14);
    final ShareHelper menuShare = menuFactory.shareHelperProvider.get();
    MenuScreenFactory.checkNotNull(menuShare, 15);
    final AppConfig menuAppConfig = menuFactory.appConfigProvider.get();
    MenuScreenFactory.checkNotNull(menuAppConfig, 16);
    final FeatureFlags menuFeatures = menuFactory.featureFlagsProvider.get();
    MenuScreenFactory.checkNotNull(menuFeatures, 17);
    final RatingPrompt menuRating = menuFactory.ratingPromptProvider.get();
    MenuScreenFactory.checkNotNull(menuRating, 18);
    final EventBus<Event> menuEvents = menuFactory.eventBusProvider.get();
    MenuScreenFactory.checkNotNull(menuEvents, 19);
    final AssetStore menuAssetStore = menuFactory.assetStoreProvider.get();
    MenuScreenFactory.checkNotNull(menuAssetStore, 20);
    final PurchaseManager menuPurchases = menuFactory.purchaseManagerProvider.get();
    MenuScreenFactory.checkNotNull(menuPurchases, 21);
    MenuScreenFactory.checkNotNull(menuFactory.extraProvider.get(), 22);
    final Locale menuLocale = menuFactory.localeProvider.get();
    MenuScreenFactory.checkNotNull(menuLocale, 23);
    menuScreen =
        new MenuScreen(
            menuSkin,
            menuWidgets,
            menuPlatform,
            menuInputConfig,
            menuGameMode,
            menuLicense,
            menuLoggers,
            menuRestoreFlags,
            menuNetworkClient,
            menuDebugFlags,
            menuEditFlags,
            menuResumeOption,
            menuVersion,
            menuDisplaySettings,
            menuShare,
            menuAppConfig,
            menuFeatures,
            menuRating,
            menuEvents,
            menuAssetStore,
            menuPurchases,
            menuLocale,
            this,
            size);
    // Runs after menuScreen is assigned and before it is registered, because updateMuteLabel
    // writes to menuScreen.backButton and would fail on a null field.
    updateMuteLabel();
    addScreen(menuScreen);

    final WidgetProviders onlineFactory = context.onlineScreenFactory;
    final Localizer onlineTranslator = onlineFactory.translatorSource.get();
    WidgetProviders.checkNotNull(onlineTranslator, 1);
    final UiFactory onlineWidgets = onlineFactory.widgetFactorySource.get();
    WidgetProviders.checkNotNull(onlineWidgets, 2);
    // Uses the same OnlineMenuScreen class as onlineMenuScreen, so showMatchInvitations and
    // playOnline, which check the screen's type, also act while this screen is shown.
    savedGamesScreen = new app.screen.OnlineMenuScreen(onlineTranslator, onlineWidgets, this, size);
    addScreen(savedGamesScreen);

    final BoardSoundSetScreenFactory historyFactory = context.historyScreenFactory;
    final Localizer historyTranslator = historyFactory.localizerProvider.get();
    BoardSoundSetScreenFactory.checkNotNull(historyTranslator, 1);
    final UiFactory historyWidgets = historyFactory.uiFactoryProvider.get();
    BoardSoundSetScreenFactory.checkNotNull(historyWidgets, 2);
    final GameMenu.Listener historyListener = historyFactory.listener.get();
    BoardSoundSetScreenFactory.checkNotNull(historyListener, 3);
    historyScreen = new MainMenuPage(historyTranslator, historyWidgets, historyListener, this, size);
    addScreen(historyScreen);

    // The one-player setup comes straight from its factory, which needs only this stage and the
    // size.
    onePlayerScreen = context.onePlayerSetupFactory.create(this, size);
    addScreen(onePlayerScreen);

    final SetupProvider twoPlayerFactory = context.twoPlayerSetupFactory;
    final Localizer twoPlayerTranslator = twoPlayerFactory.localizerSupplier.get();
    SetupProvider.checkNotNull(twoPlayerTranslator, 1);
    final UiFactory twoPlayerWidgets = twoPlayerFactory.uiBuilderSupplier.get();
    SetupProvider.checkNotNull(twoPlayerWidgets, 2);
    final TimerService twoPlayerTimerService = twoPlayerFactory.timerServiceSupplier.get();
    SetupProvider.checkNotNull(twoPlayerTimerService, 3);
    final SoundManager twoPlayerGameKind = twoPlayerFactory.gameModeSupplier.get();
    SetupProvider.checkNotNull(twoPlayerGameKind, 4);
    twoPlayerScreen =
        new TwoPlayerGameSetup(
            twoPlayerTranslator, twoPlayerWidgets, twoPlayerTimerService, twoPlayerGameKind, this, size);
    addScreen(twoPlayerScreen);

    final SaveLoadScreenFactory saveLoadFactory = context.saveLoadScreenFactory;
    final SaveStore saveStore = saveLoadFactory.saveStoreProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveStore, 1);
    final UiFactory saveLoadWidgets = saveLoadFactory.uiFactoryProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadWidgets, 2);
    final Localizer saveLoadTranslator = saveLoadFactory.localizerProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadTranslator, 3);
    final LoggerFactory saveLoadLoggers = saveLoadFactory.loggerFactoryProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadLoggers, 4);
    final SimpleCache<Clipboard> saveLoadClipboard = saveLoadFactory.clipboardProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadClipboard, 5);
    final Platform saveLoadPlatform = saveLoadFactory.platformProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadPlatform, 6);
    final DialogHost saveLoadDialogs = saveLoadFactory.dialogHostProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadDialogs, 7);
    final NotationMode saveLoadNotationMode = saveLoadFactory.notationModeProvider.get();
    SaveLoadScreenFactory.checkNotNull(saveLoadNotationMode, 8);
    // saveOrLoad fills this screen's slot, status text and button states before it is shown.
    saveLoadScreen =
        new SaveLoadScreen(
            saveStore,
            saveLoadWidgets,
            saveLoadTranslator,
            saveLoadLoggers,
            saveLoadClipboard,
            saveLoadPlatform,
            saveLoadDialogs,
            saveLoadNotationMode,
            this,
            size);
    addScreen(saveLoadScreen);

    final StatsScreenFactory statsFactory = context.statsScreenFactory;
    final LoggerFactory statsLoggers = statsFactory.loggerFactoryProvider.get();
    StatsScreenFactory.checkNotNull(statsLoggers, 1);
    final WidgetFactory statsWidgets = statsFactory.widgetFactoryProvider.get();
    StatsScreenFactory.checkNotNull(statsWidgets, 2);
    final PlayerAccount statsAccount = statsFactory.playerAccountProvider.get();
    StatsScreenFactory.checkNotNull(statsAccount, 3);
    final EventBus<Event> statsEvents = statsFactory.eventBusProvider.get();
    StatsScreenFactory.checkNotNull(statsEvents, 4);
    final RankTable statsRanks = statsFactory.rankTableProvider.get();
    StatsScreenFactory.checkNotNull(statsRanks, 5);
    final ProfileStore statsProfiles = statsFactory.profileStoreProvider.get();
    StatsScreenFactory.checkNotNull(statsProfiles, 6);
    final GamePreferences statsPreferences = statsFactory.preferencesProvider.get();
    StatsScreenFactory.checkNotNull(statsPreferences, 7);
    final AvatarCatalog statsAvatars = statsFactory.avatarCatalogProvider.get();
    StatsScreenFactory.checkNotNull(statsAvatars, 8);
    final MenuScreen.ResumeOption statsResumeOption = statsFactory.resumeOptionProvider.get();
    StatsScreenFactory.checkNotNull(statsResumeOption, 9);
    final AssetManager statsAssets = statsFactory.assetManagerProvider.get();
    StatsScreenFactory.checkNotNull(statsAssets, 10);
    // showPlayerStats fills its labels and progress bar before showing it.
    statsScreen =
        new StatsScreen(
            statsLoggers,
            statsWidgets,
            statsAccount,
            statsEvents,
            statsRanks,
            statsProfiles,
            statsPreferences,
            statsAvatars,
            statsResumeOption,
            statsAssets,
            this,
            size);
    addScreen(statsScreen);

    // Built whether or not analysis is enabled, because refreshView, updateLayout and
    // setBoardStyle call it unconditionally.
    previewBoard = context.boardFactory.create(dimensions);
    if (context.analysisFeature.enabled) {
      final AnalysisScreenFactory analysisFactory = context.analysisScreenFactory;
      final LoggerFactory analysisLoggers = analysisFactory.loggerFactoryProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisLoggers, 1);
      final WidgetFactory analysisWidgets = analysisFactory.widgetFactoryProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisWidgets, 2);
      final EventBus<Event> analysisEvents = analysisFactory.eventBusProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisEvents, 3);
      final Dimension analysisDimension = analysisFactory.dimensionProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisDimension, 4);
      final BoardActor.Config analysisBoardConfig = analysisFactory.boardConfigProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisBoardConfig, 5);
      final AnalysisScreen.Options analysisOptions = analysisFactory.optionsProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisOptions, 6);
      final MainScreen.Relayouter analysisRelayouter = analysisFactory.relayouterProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisRelayouter, 7);
      final ClockFormatter analysisClockFormatter = analysisFactory.clockFormatterProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisClockFormatter, 8);
      final Engine analysisEngine = analysisFactory.engineProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisEngine, 9);
      final PieceSetCatalog analysisPieceSets = analysisFactory.pieceSetCatalogProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisPieceSets, 10);
      final BoardCatalog analysisBoards = analysisFactory.boardCatalogProvider.get();
      AnalysisScreenFactory.checkNotNull(analysisBoards, 11);
      AnalysisScreenFactory.checkNotNull(previewBoard, 14);
      addScreen(
          analysisScreen =
              new AnalysisScreen(
                  analysisLoggers,
                  analysisWidgets,
                  analysisEvents,
                  analysisDimension,
                  analysisBoardConfig,
                  analysisOptions,
                  analysisRelayouter,
                  analysisClockFormatter,
                  analysisEngine,
                  analysisPieceSets,
                  analysisBoards,
                  this,
                  size,
                  previewBoard));
    } else {
      // analysisScreen, splashScreen, scoreboardScreen and replayScreen are null when
      // their feature is off.
      analysisScreen = null;
    }

    // Always created; showPreviews fills it on demand.
    previewPanel = new DialogWindow(this, size);
    addScreen(previewPanel);

    final SplashData splashData = context.splashData;
    if (splashData.enabled) {
      final SplashFactory splashFactory = context.splashFactory;
      final LoggerFactory splashLoggers = splashFactory.loggerProvider.get();
      SplashFactory.checkNotNull(splashLoggers, 1);
      final AssetManager splashAssets = splashFactory.assetManagerProvider.get();
      SplashFactory.checkNotNull(splashAssets, 2);
      addScreen(splashScreen = new SplashScreen(splashLoggers, splashAssets, size, splashData));
    } else {
      splashScreen = null;
    }

    // Exists only when game services report scoreboard support; showScoreboard and
    // showScoreboardScreen both do nothing while it is null.
    if (context.gameServices.isScoreboardSupported()) {
      final SetupProviderFactory scoreboardFactory = context.scoreboardScreenFactory;
      final UiFactory scoreboardWidgets = scoreboardFactory.uiBuilderSupplier.get();
      SetupProviderFactory.checkNotNull(scoreboardWidgets, 1);
      SetupProviderFactory.checkNotNull(scoreboardFactory.localizerSupplier.get(), 2);
      SetupProviderFactory.checkNotNull(scoreboardFactory.platformSupplier.get(), 3);
      final ProfileService scoreboardAccount = scoreboardFactory.profilesSupplier.get();
      SetupProviderFactory.checkNotNull(scoreboardAccount, 4);
      addScreen(
          scoreboardScreen = new ScoreboardScreen(scoreboardWidgets, scoreboardAccount, this, size));
    } else {
      scoreboardScreen = null;
    }

    final OnlineMenuScreenFactory onlineMenuFactory = context.onlineMenuFactory;
    final WidgetFactory onlineMenuWidgets = onlineMenuFactory.widgetFactoryProvider.get();
    OnlineMenuScreenFactory.checkNotNull(onlineMenuWidgets, 1);
    OnlineMenuScreenFactory.checkNotNull(onlineMenuFactory.secondProvider.get(), 2);
    final GamePreferences onlineMenuPreferences = onlineMenuFactory.preferencesProvider.get();
    OnlineMenuScreenFactory.checkNotNull(onlineMenuPreferences, 3);
    final ReviewService onlineMenuReviews = onlineMenuFactory.reviewServiceProvider.get();
    OnlineMenuScreenFactory.checkNotNull(onlineMenuReviews, 4);
    final PlatformConfig onlineMenuPlatform = onlineMenuFactory.platformConfigProvider.get();
    OnlineMenuScreenFactory.checkNotNull(onlineMenuPlatform, 5);
    onlineMenuScreen =
        new OnlineMenuScreen(
            onlineMenuWidgets,
            onlineMenuPreferences,
            onlineMenuReviews,
            onlineMenuPlatform,
            this,
            size);
    addScreen(onlineMenuScreen);

    final ThemeChooserFactory themeFactory = context.themeChooserFactory;
    final UiFactory themeWidgets = themeFactory.uiFactoryProvider.get();
    ThemeChooserFactory.checkNotNull(themeWidgets, 1);
    final EventBus<Event> themeEvents = themeFactory.eventBusProvider.get();
    ThemeChooserFactory.checkNotNull(themeEvents, 2);
    final ThemeCatalog themeCatalog = themeFactory.themeCatalogProvider.get();
    ThemeChooserFactory.checkNotNull(themeCatalog, 3);
    final ProfileStore themeProfiles = themeFactory.profileStoreProvider.get();
    ThemeChooserFactory.checkNotNull(themeProfiles, 4);
    final RewardedAds themeAds = themeFactory.rewardedAdsProvider.get();
    ThemeChooserFactory.checkNotNull(themeAds, 5);
    final UnlockService themeUnlocks = themeFactory.unlockServiceProvider.get();
    ThemeChooserFactory.checkNotNull(themeUnlocks, 6);
    final PieceSetCatalog themePieceSets = themeFactory.pieceSetCatalogProvider.get();
    ThemeChooserFactory.checkNotNull(themePieceSets, 7);
    final BoardCatalog themeBoards = themeFactory.boardCatalogProvider.get();
    ThemeChooserFactory.checkNotNull(themeBoards, 8);
    final SoundCatalog themeSounds = themeFactory.soundCatalogProvider.get();
    ThemeChooserFactory.checkNotNull(themeSounds, 9);
    // Each chooser receives a catalog, the profile store, rewarded ads and an unlock service; the
    // matching show method calls refreshLabels before setScreen so labels match the current
    // profile.
    themeChooser =
        new ThemeChooser(
            themeWidgets,
            themeEvents,
            themeCatalog,
            themeProfiles,
            themeAds,
            themeUnlocks,
            themePieceSets,
            themeBoards,
            themeSounds,
            this,
            size);
    addScreen(themeChooser);

    final BoardChooserFactory boardFactory = context.boardChooserFactory;
    final UiFactory boardWidgets = boardFactory.uiFactoryProvider.get();
    BoardChooserFactory.checkNotNull(boardWidgets, 1);
    final EventBus<Event> boardEvents = boardFactory.eventBusProvider.get();
    BoardChooserFactory.checkNotNull(boardEvents, 2);
    final BoardCatalog boardCatalog = boardFactory.boardCatalogProvider.get();
    BoardChooserFactory.checkNotNull(boardCatalog, 3);
    final ProfileStore boardProfiles = boardFactory.profileStoreProvider.get();
    BoardChooserFactory.checkNotNull(boardProfiles, 4);
    final RewardedAds boardAds = boardFactory.rewardedAdsProvider.get();
    BoardChooserFactory.checkNotNull(boardAds, 5);
    final UnlockService boardUnlocks = boardFactory.unlockServiceProvider.get();
    BoardChooserFactory.checkNotNull(boardUnlocks, 6);
    boardChooser =
        new BoardChooser(
            boardWidgets, boardEvents, boardCatalog, boardProfiles, boardAds, boardUnlocks, this, size);
    addScreen(boardChooser);

    final PieceSetChooserFactory pieceSetFactory = context.pieceSetChooserFactory;
    final UiFactory pieceSetWidgets = pieceSetFactory.uiFactoryProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetWidgets, 1);
    final EventBus<Event> pieceSetEvents = pieceSetFactory.eventBusProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetEvents, 2);
    final PieceSetCatalog pieceSetCatalog = pieceSetFactory.pieceSetCatalogProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetCatalog, 3);
    final ProfileStore pieceSetProfiles = pieceSetFactory.profileStoreProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetProfiles, 4);
    final RewardedAds pieceSetAds = pieceSetFactory.rewardedAdsProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetAds, 5);
    final UnlockService pieceSetUnlocks = pieceSetFactory.unlockServiceProvider.get();
    PieceSetChooserFactory.checkNotNull(pieceSetUnlocks, 6);
    pieceSetChooser =
        new PieceSetChooser(
            pieceSetWidgets,
            pieceSetEvents,
            pieceSetCatalog,
            pieceSetProfiles,
            pieceSetAds,
            pieceSetUnlocks,
            this,
            size);
    addScreen(pieceSetChooser);

    final SoundSetChooserFactory soundFactory = context.soundSetChooserFactory;
    final UiFactory soundWidgets = soundFactory.uiFactoryProvider.get();
    SoundSetChooserFactory.checkNotNull(soundWidgets, 1);
    final EventBus<Event> soundEvents = soundFactory.eventBusProvider.get();
    SoundSetChooserFactory.checkNotNull(soundEvents, 2);
    final SoundCatalog soundCatalog = soundFactory.soundCatalogProvider.get();
    SoundSetChooserFactory.checkNotNull(soundCatalog, 3);
    final ProfileStore soundProfiles = soundFactory.profileStoreProvider.get();
    SoundSetChooserFactory.checkNotNull(soundProfiles, 4);
    final RewardedAds soundAds = soundFactory.rewardedAdsProvider.get();
    SoundSetChooserFactory.checkNotNull(soundAds, 5);
    final UnlockService soundUnlocks = soundFactory.unlockServiceProvider.get();
    SoundSetChooserFactory.checkNotNull(soundUnlocks, 6);
    soundSetChooser =
        new SoundSetChooserScreen(
            soundWidgets, soundEvents, soundCatalog, soundProfiles, soundAds, soundUnlocks, this, size);
    addScreen(soundSetChooser);

    final AvatarChooserFactory avatarFactory = context.avatarChooserFactory;
    final UiFactory avatarWidgets = avatarFactory.uiFactoryProvider.get();
    AvatarChooserFactory.checkNotNull(avatarWidgets, 1);
    final EventBus<Event> avatarEvents = avatarFactory.eventBusProvider.get();
    AvatarChooserFactory.checkNotNull(avatarEvents, 2);
    final AvatarCatalog avatarCatalog = avatarFactory.avatarCatalogProvider.get();
    AvatarChooserFactory.checkNotNull(avatarCatalog, 3);
    final ProfileStore avatarProfiles = avatarFactory.profileStoreProvider.get();
    AvatarChooserFactory.checkNotNull(avatarProfiles, 4);
    final RewardedAds avatarAds = avatarFactory.rewardedAdsProvider.get();
    AvatarChooserFactory.checkNotNull(avatarAds, 5);
    final UnlockService avatarUnlocks = avatarFactory.unlockServiceProvider.get();
    AvatarChooserFactory.checkNotNull(avatarUnlocks, 6);
    avatarChooser =
        new AvatarChooser(
            avatarWidgets, avatarEvents, avatarCatalog, avatarProfiles, avatarAds, avatarUnlocks, this, size);
    addScreen(avatarChooser);

    // Stays null unless the tutorial is enabled; showReplay uses it without a null check, so that
    // method depends on the tutorial being on.
    if (context.tutorialConfig.enabled) {
      addScreen(replayScreen = context.replayScreenFactory.create(this, size));
    } else {
      replayScreen = null;
    }

    context.customScreenFactory.create(this, size);
    logger.info("No custom settings screen");

    // Set only after every screen is registered.
    initialized = true;

    // Subscriptions are made last, so pause and resume events can only reach a fully built stage.
    context.eventBus.subscribe(new Subscription(EntityPredicate.PAUSE, new StageTask(this, 1)));
    context.eventBus.subscribe(new Subscription(EntityPredicate.RESUME, new StageCommand(this, 1)));

    try {
      controllerConnected = false;
      logger.info("Game controller not detected");
    } catch (final RuntimeException e) {
      e.getMessage();
    }
  }

  @Override
  public void showScoreboard(final Scoreboard scoreboard) {
    final ScoreboardScreen screen = scoreboardScreen;
    if (screen != null) {
      screen.scoreboard = scoreboard;
      screen.titleLabel.setText(scoreboard.title);
      int count = 0;
      screen.table.clearChildren();
      for (final LeaderboardEntry entry : scoreboard.entries) {
        // Only the first 100 entries are listed
        if (++count > 100) {
          return;
        }
        final Label rankLabel = screen.widgetFactory.createLabel("#" + entry.rank);
        screen.table.add(rankLabel).minWidth(100.0F);
        final Label scoreLabel = screen.widgetFactory.createLabel(String.valueOf(entry.score));
        screen.table.add(scoreLabel).minWidth(400.0F);
        final Label nameLabel = screen.widgetFactory.createLabel(entry.name);
        screen.table.add(nameLabel).minWidth(200.0F);
        screen.table.row();
      }
    }
  }

  @Override
  public void showMainScreen() {
    if (getScreen() != gameScreen) {
      context.ads.controller.state.menuVisible = false;
      resetToScreen(gameScreen);
    }
  }

  @Override
  public void resign() {
    final GameSession<T, C, D, M> session = context.session;
    final MatchClock<T, C, D, M> clock = session.clock;
    final boolean resigned;
    if (clock.resignRule.isAllowed()) {
      final MatchState match = clock.match;
      match.gameState.surrenderForSide(match.sideToMove.get());
      resigned = true;
    } else {
      resigned = false;
    }
    if (resigned) {
      session.eventBus.post(new ActionEvent(10));
    } else {
      session.eventBus.post(new ActionEvent(10));
    }
  }

  @Override
  public void openTwoPlayerSetup() {
    final TwoPlayerBoardGameSettings settings = context.settings.get();
    if (settings.getType() == GameSettingsType.TWO_PLAYER) {
      twoPlayerScreen.applySettings(settings);
    }
    setScreen(twoPlayerScreen);
  }

  @Override
  public void toggleMute() {
    if (context.lockScreen.isLocked()) {
      context.lockScreen.show(this);
    } else {
      final SoundSettings soundSettings = context.soundSettings;
      try {
        final Preferences preferences = soundSettings.preferences;
        preferences.putBoolean("mute", !preferences.getBoolean("mute", false));
        soundSettings.preferences.flush();
        soundSettings.applyMute();
      } catch (final RuntimeException e) {
        // the mute setting stays unchanged
      }
      updateMuteLabel();
    }
  }

  @Override
  public void showPreviews(final Picker picker) {
    final DialogWindow panel = previewPanel;
    final TileSet tileSet = (TileSet) picker;
    panel.clear();
    panel.setWidth(tileSet.pieces.size() * 168.0F);
    panel.setHeight(168.0F);
    panel.layoutToParent();
    final List<Actor> tiles = new ArrayList<>();

    for (final Object item : tileSet.pieces) {
      final PieceKind pieceKind = (PieceKind) item;
      final String key = tileSet.keyProvider.textureKey(pieceKind);
      final Texture texture = TextureLoader.getAsset(tileSet.logger, tileSet.assetManager, key, Texture.class);
      final Actor tile =
          tileSet.actorFactory.createImageButton(texture, new PickTask(tileSet, pieceKind, panel, 4));

      tiles.add(tile);
      tile.setSize(140.0F, 140.0F);
    }
    ((ImageButton) tiles.get(0)).state.checked = true;

    final float panelWidth = panel.getWidth();
    // The tiles go into a table as wide as the panel with 150 as its second size argument; the row
    // is then placed in the panel from offsets computed separately along each axis.
    final Actor row = TableFactory.createTable(panelWidth, 150, tiles);

    panel.addActor(row);
    final float rowWidth = row.getWidth();
    final float rowHeight = row.getHeight();
    final Anchor childPlacement = Anchor.forChild();
    final float width = panel.getWidth();
    final float height = panel.getHeight();
    final Anchor parentPlacement = Anchor.forParent();
    // Each calculator combines the row's size and the child anchor with the panel's size and the
    // parent anchor to produce one axis offset.
    final LayoutOffsetCalculator x =
        new LayoutOffsetCalculator(
            rowWidth, childPlacement.horizontal, width, parentPlacement.horizontal);
    final LayoutOffsetCalculator y =
        new LayoutOffsetCalculator(
            rowHeight, childPlacement.vertical, height, parentPlacement.vertical);

    Utils.setPosition(row, x.offset(), y.offset());
    setScreen(previewPanel);
  }

  @Override
  public void showAchievements() {
    context.eventBus.post(new ActionEvent(7));
    context.gameServices.showAchievements();
  }

  @Override
  public void refreshView() {
    if (!boardReady) {
      return;
    }

    updateGameMode();

    logger.debug("Refresh view");
    // Cancels any selection or drag in progress, since its cells may no longer exist under the new
    // dimension.
    context.boardInput.cancel();

    final D newDim = context.dimensionProvider.get();
    board.setDimension(newDim);
    previewBoard.setDimension(newDim);
    final AnalysisScreen analysis = analysisScreen;
    if (analysis != null && !analysis.dimension.equals(newDim)) {
      analysis.dimension = (Dimension) newDim;
    }
    gameScreen.setBoardDimension((Dimension) newDim);
    ((BoardActor) board).applySkin(context.skinProvider.get());
    if (isInteractive()) {
      board.setZoom(1.0F, false);
    }
    setFocusedActor(null);

    focusables.clear();
    // Posted sticky, so a subscriber that registers later still gets it. focusedCoordinate is not
    // cleared by setFocusedActor(null), so the last focused cell's coordinate is what gets posted.
    context.eventBus.postSticky(new FocusEvent(focusedCoordinate));
  }

  @Override
  public void showSoundSetChooser() {
    soundSetChooser.refreshLabels();
    setScreen(soundSetChooser);
  }

  @Override
  public void loadGameData(final byte[] data) {
    loadGameBytes(data, null);
  }

  @Override
  public void showMatchInvitations() {
    // Only available from an online menu.
    if (getScreen() instanceof OnlineMenuScreen) {
      analytics.logScreen("GameServices Match Invitations");
      context.gameServices.showInvitations();
    }
  }

  @Override
  public void showSavedGames() {
    context.gameServices.showSavedGames();
  }

  @Override
  public void showPieceSetChooser() {
    pieceSetChooser.refreshLabels();
    setScreen(pieceSetChooser);
  }

  @Override
  public void restartGame() {
    startGameWith(context.settings.get(), null, null, true);
  }

  @Override
  public void showProfile(final PlayerSide target) {
    final AvatarChooser chooser = avatarChooser;
    chooser.selectedSide = target;
    chooser.select(chooser.currentSelection());
    avatarChooser.refreshLabels();
    setScreen(avatarChooser);
  }

  @Override
  public void saveGame() {
    saveOrLoad(false);
  }

  @Override
  public void addTouchableActor(final Actor actor) {
    if (actor != null
        && (context.touchNavigation.get() || controllerConnected)
        && !focusables.contains(actor, true)) {
      focusables.add(actor);
    }
  }

  @Override
  public boolean onNavigate(final FocusNavigation.Direction direction) {
    if (focused == null) {
      return false;
    }
    final Actor target = findFocusTarget(direction);
    final boolean handled = handleNavigation(direction, target);
    return !handled && target != null ? setFocusedActor(target) : handled;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onFocusChanged(final Actor newActor, final Actor oldActor) {
    if (hasFocus) {
      fireFocusEvent(newActor, InputEvent.Type.enter, -1, oldActor);
    }
    setKeyboardFocus(newActor);
    setScrollFocus(newActor);
    try {
      ((Focusable) newActor).onFocus();
      if (newActor instanceof CellActor) {
        focusedCoordinate = (C) ((CellActor) newActor).coordinate;
      }
      if (oldActor != null) {
        ((Focusable) oldActor).onBlur();
      }
    } catch (final RuntimeException e) {
      logger.info("Error setting focus %s", e.getMessage());
    }
  }

  @Override
  public void onNetworkMessage(final Match match, final boolean inTwoPlayerSetup) {
    final GameSession<T, C, D, M> session = context.session;
    final Object request;
    if (!inTwoPlayerSetup
        && !Utils.sameId((String) match.matchId, session.matchInfo.currentMatchId())) {
      request = null;
    } else {
      final byte[] data = (byte[]) match.data;
      boolean accepted = true;
      if (data == null) {
        session.logger
            .debug("Start a new online game with id %s", (String) match.matchId);
        session.eventBus.post(new MatchStartedEvent(match.details));
        request =
            new NewGameRequest(
                TwoPlayerBoardGameSettings.online(GameSide.FIRST, TimeConstraints.TIME_10),
                (String) match.matchId,
                match);
      } else if (!Utils.sameId((String) match.matchId, session.matchInfo.currentMatchId())) {
        session.logger.debug("Online match is not the current match. Reload");
        request = new ReloadRequest((byte[]) match.data, match);
      } else {
        session.logger
            .debug("Online match is the current match. Perform new moves.");
        session.logger.debug("Received data from network player.");
        final TwoPlayerBoardGameState<C, D, M> state =
            session.serializer.deserialize((byte[]) match.data);
        if (state == null) {
          session.logger.info("Fail to get data from network");
          session.eventBus.post(new ActionEvent(6));
        } else {
          final List<M> newMoves = new ArrayList<>();
          final List<M> allMoves =
              session.moveDecoder.decode(state.getMoves(), state.getExtraMovesInfo());
          // New moves are the tail beyond what local history already holds: with 12 local moves
          // and 14 decoded moves, indices 12 and 13 are applied.
          for (int i = session.history.state.moves().size(); i < allMoves.size(); i++) {
            newMoves.add(allMoves.get(i));
          }
          // No new moves means only metadata changed. The match object is stored and saved, and
          // the clock takes the profile that createMin builds from the received and local time
          // profiles.
          if (newMoves.isEmpty()) {
            session.logger.debug("Network update doesn't have new moves.");
            session.onlineMatch.get().match = match;
            session.saver.save();
            final MatchClock<T, C, D, M> clock = session.clock;
            clock.setTimeProfile(
                TwoPlayerImmutableTimeProfile.createMin(
                    state.getTimeProfile(), clock.match.timeProfile()));
          } else {
            session.logger.debug("Network player will handle move %s", newMoves);
            // The match and time profile are stored only when the network player accepts the
            // moves; a rejected batch leaves local state untouched and posts a different
            // ActionEvent.
            if (session.networkPlayer.applyMoves(
                session.matchInfo.playerId(), (String) match.matchId, newMoves)) {
              final MatchClock<T, C, D, M> clock = session.clock;
              clock.setTimeProfile(
                  TwoPlayerImmutableTimeProfile.createMin(
                      state.getTimeProfile(), clock.match.timeProfile()));
              session.onlineMatch.get().match = match;
              session.saver.save();
            } else {
              session.logger.debug("Network player made an invalid move!");
              accepted = false;
            }
          }
          if (accepted) {
            session.eventBus.post(new ActionEvent(5));
          } else {
            session.eventBus.post(new ActionEvent(7));
          }
        }
        // Also reached when deserialization failed, so the main screen is shown after the failure
        // event.
        request = new NoOpRequest();
      }
    }

    if (request instanceof NewGameRequest) {
      final NewGameRequest newGameRequest = (NewGameRequest) request;
      startGameWith(newGameRequest.settings, newGameRequest.matchId, newGameRequest.match, false);
    } else if (request instanceof ReloadRequest) {
      final ReloadRequest reloadRequest = (ReloadRequest) request;
      // loadGameBytes has already refreshed and posted its own event; the same follow-up event is
      // posted whether or not the load succeeded.
      if (loadGameBytes(reloadRequest.data, reloadRequest.match)) {
        context.eventBus.post(new ActionEvent(5));
      } else {
        context.eventBus.post(new ActionEvent(5));
      }
    } else if (request instanceof NoOpRequest) {
      showMainScreen();
    }
  }

  @Override
  public void requestUndo() {
    if (!boardReady) {
      return;
    }

    if (context.lockScreen.isLocked()) {
      context.lockScreen.show(this);
    } else {
      context.eventBus.post(new ActionEvent(11));
      // Repeated undos within five minutes need premium, unless undo is unlocked
      if (!context.unlimitedUndo.get()
          && System.currentTimeMillis() - lastUndoTime < 300000L
          && !context.undoUnlocked.get()) {
        if (context.licenseType != LicenseType.PAID) {
          final ShopController shop = context.shopController;
          final StageTask afterOffer = new StageTask(this, 2);
          final ShopController.ShopAction premium = ShopController.ShopAction.BUY_PREMIUM;
          final NotifyingRunnable upsell = new NotifyingRunnable(shop, afterOffer);
          final ShopController.ShopAction offer;
          // The offer is chosen in order: BUY_PREMIUM when the ad manager is available, else SHARE
          // when the session is available, else WATCH_AD.
          if (shop.adManager.isAvailable()) {
            offer = premium;
          } else if (shop.session.isAvailable()) {
            offer = ShopController.ShopAction.SHARE;
          } else {
            offer = ShopController.ShopAction.WATCH_AD;
          }
          // On TV mode the premium offer skips the dialog, and the upsell runnable runs at once.
          if (offer == premium && shop.settings.isTvMode()) {
            upsell.run();
            return;
          }
          String label = "";
          final MenuGroup dialog =
              new MenuGroup("", shop.localizer.translate("board_common", "Need another undo?"));
          // Button labels are chosen by ordinal. They therefore depend on the declaration order of
          // ShopController.ShopAction, and reordering that enum changes which text goes with which
          // offer.
          final int ordinal = offer.ordinal();
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal == 2) {
                label = "Upgrade";
              }
            } else {
              label = "Share with Friends";
            }
          } else {
            label = "View a sponsored message";
          }
          // "Maybe later" runs a DeferredTask. The accept entry runs a GameActionTask that carries
          // the chosen offer and the upsell runnable, which itself wraps a StageTask back to this
          // stage.
          final MenuGroup.MenuEntry later =
              new MenuGroup.MenuEntry(
                  shop.localizer.translate("board_common", "Maybe later"), new DeferredTask(shop, 1));
          dialog.items.add(later);
          final MenuGroup.MenuEntry accept =
              new MenuGroup.MenuEntry(
                  shop.localizer.translate("board_common", label),
                  new GameActionTask(shop, offer, upsell, 0));
          dialog.items.add(accept);
          shop.cache.get().showDialog(dialog);
          return;
        }
      }
      performUndo();
    }
  }

  @Override
  public boolean buttonDown(final Controller controller, final int buttonCode) {
    return keyDown(buttonCode);
  }

  @Override
  public boolean buttonUp(final Controller controller, final int buttonCode) {
    return keyUp(buttonCode);
  }

  @Override
  public void showLeaderboard(final LeaderboardId leaderboardId, final boolean isDaily) {
    analytics.logScreen("GameServices Leaderboard");
    context.eventBus.post(new LeaderboardEvent(leaderboardId));
    context.gameServices.showLeaderboard(leaderboardId, isDaily);
  }

  @Override
  public void connected(final Controller controller) {
    context.taskRunner.runSafely("Controller", new ControllerSetup(this, controller, 5));
    controllerConnected = true;
  }

  @Override
  public void showLeaderboardById(final String leaderboardId, final boolean isDaily) {
    analytics.logScreen("GameServices Leaderboard");
    context.eventBus.post(new ScoreEvent(leaderboardId));
    context.gameServices.showLeaderboardById(leaderboardId, isDaily);
  }

  @Override
  public void disconnected(final Controller controller) {
    controllerConnected = !Controllers.getControllers().isEmpty();
  }

  @Override
  public void dispose() {
    super.dispose();
  }

  @Override
  public void playOnline() {
    if (getScreen() instanceof OnlineMenuScreen) {
      analytics.logScreen("GameServices Play Online");
      context.gameServices.playOnline();
    }
  }

  @Override
  public void showAllLeaderboards() {
    analytics.logScreen("GameServices All Leaderboards");
    context.eventBus.post(new ActionEvent(11));
    context.gameServices.showAllLeaderboards();
  }

  @Override
  public boolean fling(final float velocityX, final float velocityY, final int button) {
    if (getScreen() != gameScreen) {
      return false;
    }
    if (dragging) {
      return false;
    }
    return dispatchBoardTap(
        touchStartX, touchStartY, new FlingHandler(this, velocityX, velocityY), null, false);
  }

  @Override
  public void showStats() {
    context.eventBus.post(new ActionEvent(7));
    context.gameServices.showStats();
  }

  @Override
  public void showOnlineMenu() {
    setScreen(onlineMenuScreen);
  }

  @Override
  public void startNewGame() {
    if (getScreen() == gameScreen) {
      context.ads.controller.state.menuVisible = true;
      context.eventBus.post(new ActionEvent(4));
      setScreen(menuScreen);
    }
  }

  @Override
  public void showLoadScreen() {
    setScreen(savedGamesScreen);
  }

  @Override
  public void showReplay() {
    setScreen(replayScreen);
    context.eventBus.post(new ActionEvent(12));
    ((PlaylistScreen) replayScreen).start();
  }

  @Override
  public void updateLayout() {
    mainGroup.setSize(
        viewport.getWorldWidth() - (margin.left + margin.right),
        viewport.getWorldHeight() - (margin.top + margin.bottom));
    mainGroup.setPosition(margin.left, margin.bottom);

    baseLogger
        .info(
            "Update size with margin %s and viewport %s %s, mainGroupSize %s %s mainGroupPos %s %s",
            margin,
            viewport.getWorldWidth(),
            viewport.getWorldHeight(),
            mainGroup.getWidth(),
            mainGroup.getHeight(),
            mainGroup.getX(),
            mainGroup.getY());
    // context is a final field assigned after super(), so it is null if this runs before the
    // constructor body, for example from the superclass; only the group geometry is updated then.
    if (context == null) {
      return;
    }

    final Dimensions newGroupSize = Utils.sizeOf(mainGroup);
    logger
        .info(
            "Viewport boardstage size %s %s %s",
            System.identityHashCode(getViewport()),
            getViewport().getWorldWidth(),
            getViewport().getWorldHeight());
    logger.info("Maingroup size: %s", newGroupSize);
    // The new size is published before the binder and screens relayout, so any of them reading
    // context.groupSize sees the current value.
    context.groupSize.value = newGroupSize;

    final Object boundBinder = context.binder.value;
    if (boundBinder != null) {
      ((Relayoutable) boundBinder).relayout();
    }

    for (final AbstractScreen screen : screens) {
      screen.resize(newGroupSize);
    }
    board.relayout();
    previewBoard.relayout();
    // Has no effect until boardReady, so resizes before initialize only relayout.
    refreshView();
  }

  @Override
  public boolean keyDown(final int keycode) {
    if (!boardReady) {
      return false;
    }

    return handleKeyInput(keycode, true);
  }

  @Override
  public boolean keyUp(final int keycode) {
    if (!boardReady) {
      return false;
    }

    for (final KeyInterceptor interceptor : context.keyInterceptors) {
      interceptor.onKeyUp(keycode);
    }

    if (keyPressed && !keyHandled) {
      handleNavigationKey(keycode, System.currentTimeMillis() - lastKeyTime >= keyRepeatDelay);
    }

    // Always reset key state
    keyPressed = false;

    return super.keyUp(keycode);
  }

  @Override
  public void setBoardStyle(final String style) {
    board.setStyle(style);
    previewBoard.setStyle(style);
  }

  public final void resetBoardInput() {
    // Cancels board input only when zoom and pan are allowed and the game is ready; pan, pinch and
    // touchUp call it before moving the board.
    if (!isInteractive()) {
      return;
    }

    if (boardReady) {
      context.boardInput.cancel();
    }
  }

  @Override
  public boolean longPress(final float x, final float y) {
    if (dragging) {
      return false;
    }
    return dispatchBoardTap(x, y, new LongPressHandler(this, 11), null, false);
  }

  @Override
  public void goBack() {
    popScreen();
  }

  public final boolean dispatchBoardTap(
      final float screenX,
      final float screenY,
      final BoardHandler<C, Point> action,
      final BoardHandler<C, Point> withPreview,
      final boolean ignoreNull) {
    if (!boardReady) {
      return false;
    }

    // The main board only takes input while no dialog is open over the game screen
    boolean otherScreen;
    if (getScreen() == gameScreen) {
      otherScreen = false;
      for (final Actor actor : getActors()) {
        if (actor instanceof Dialog) {
          otherScreen = true;
          break;
        }
      }
    } else {
      otherScreen = true;
    }

    if (!otherScreen) {
      // The Point passed on holds the board-local position, not the original screen position.
      final Vector2 localPos = board.screenToLocalCoordinates(new Vector2(screenX, screenY));
      final C coord = vectorToCoordinate(localPos);
      if (ignoreNull || coord != null) {
        action.accept(coord, new Point(localPos.x, localPos.y));
      }
      if (coord != null) {
        return true;
      }
    } else if (getScreen() == analysisScreen && withPreview != null) {
      // withPreview is cast to ClearAction, so only that type works here; the selected cell goes
      // to the analysis screen of the stage it holds.
      final C coord =
          vectorToCoordinate(previewBoard.screenToLocalCoordinates(new Vector2(screenX, screenY)));
      if (ignoreNull || coord != null) {
        ((ClearAction) withPreview).stage.analysisScreen.selectCell(coord);
      }
      if (coord != null) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void newGame() {
    if (!boardReady) {
      return;
    }
    if (context.settings.get().getType() == GameSettingsType.NETWORK) {
      return;
    }
    startGame(context.settings.get());
  }

  @SuppressWarnings("unchecked")
  public final boolean handleNavigationKey(final int keycode, final boolean isRepeat) {
    final Focusable current = (Focusable) focused;
    boolean handled = false;
    if (current != null && current instanceof CellActor) {
      final CellActor cell = (CellActor) current;
      if (keycode != Input.Keys.ENTER
          && keycode != Input.Keys.DPAD_CENTER
          && keycode != Input.Keys.DPAD_CENTER
          && keycode != Input.Keys.BUTTON_A
          && keycode != Input.Keys.NUMPAD_ENTER) {
        if (keycode != Input.Keys.SPACE
            && keycode != Input.Keys.BUTTON_X
            && keycode != Input.Keys.BUTTON_Y
            && keycode != Input.Keys.VOLUME_UP
            && keycode != Input.Keys.VOLUME_DOWN) {
          return handled;
        }
        // On the analysis screen the cell goes to analysis selection instead of the game's board
        // input.
        if (context.gameOver.get()) {
          newGame();
        } else if (getScreen() == analysisScreen && analysisScreen != null) {
          analysisScreen.selectCell(cell.coordinate);
        } else if (boardReady) {
          context.boardInput.select((C) cell.coordinate, 0, true, true);
        }
      } else if (isRepeat && context.gameOver.get()) {
        newGame();
      } else if (getScreen() == analysisScreen && analysisScreen != null) {
        analysisScreen.selectCell(cell.coordinate);
      } else if (boardReady) {
        context.boardInput.select((C) cell.coordinate, 0, isRepeat, true);
      }
      handled = true;
    }
    return handled;
  }

  @Override
  public void openOnePlayerSetup() {
    final TwoPlayerBoardGameSettings settings = context.settings.get();
    if (settings.getType() == GameSettingsType.ONE_PLAYER) {
      onePlayerScreen.applySettings(settings);
    }
    setScreen(onePlayerScreen);
  }

  @SuppressWarnings("unchecked")
  public final boolean handleKeyInput(final int keycode, final boolean down) {
    final long timeSinceLastInput = System.currentTimeMillis() - lastInputTime;

    // Ignore input arriving within 150 ms of the last handled key
    if (timeSinceLastInput < 150L) {
      return false;
    }

    // A fresh press restarts the hold timer and clears keyHandled. A repeat delivered while the
    // key is still down keeps both, so the hold time keeps growing.
    if (!keyPressed) {
      lastKeyTime = System.currentTimeMillis();
      keyHandled = false;
    }

    boolean handled = true;

    if (down) {
      keyPressed = true;
    }

    if ((keycode == Input.Keys.BUTTON_L1 || keycode == Input.Keys.R) && getScreen() == gameScreen) {
      newGame();
    } else if ((keycode == Input.Keys.BUTTON_R1 || keycode == Input.Keys.Z) && getScreen() == gameScreen) {
      requestUndo();
    } else if (keycode == Input.Keys.ESCAPE
        || keycode == Input.Keys.BUTTON_MODE
        || keycode == Input.Keys.BUTTON_START
        || keycode == Input.Keys.F10
        || keycode == Input.Keys.MENU
        || keycode == Input.Keys.BUTTON_SELECT) {
      if (getScreen() != gameScreen) {
        popScreen();
      } else {
        startNewGame();
      }
    } else if (keycode == Input.Keys.BACK || keycode == Input.Keys.BUTTON_B) {
      if (getScreen() != gameScreen) {
        popScreen();
      } else {
        showConfirmDialog(
            context.translator.translate("board_common", "Exit game?"), new StageCommand(this, 0));
      }
    } else {
      for (final KeyInterceptor interceptor : context.keyInterceptors) {
        if (interceptor.onKeyDown(keycode)) {
          // An interceptor that consumes the key returns at once, so lastInputTime is not updated
          // and the 150 ms debounce does not start.
          return true;
        }
      }

      // On a fresh press lastKeyTime was just set, so about 0 ms have passed and nothing runs
      // here. Navigation runs on a later call once the key has been held for 300 ms, or else on
      // release in keyUp.
      if (System.currentTimeMillis() - lastKeyTime >= keyRepeatDelay && !keyHandled) {
        keyHandled = handleNavigationKey(keycode, true);
      }

      // A KeyRepeatTask with this key is scheduled 0.2 s ahead on every call that reaches this
      // branch.
      context.delayedTasks.schedule(new KeyRepeatTask(this, keycode, down), 0.2F);
      handled = super.keyDown(keycode);
      final Focusable current = (Focusable) focused;
      if (current != null && current instanceof CellActor) {
        final CellActor cell = (CellActor) current;
        if (boardReady) {
          context.boardInput.onKey((C) cell.coordinate, keycode);
        }
      }
    }

    if (handled) {
      lastInputTime = System.currentTimeMillis();
    }

    return handled;
  }

  @Override
  public void showThemeChooser() {
    themeChooser.refreshLabels();
    context.eventBus.post(new ActionEvent(11));
    setScreen(themeChooser);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void initialize() {
    final MatchClock<T, C, D, M> clock = context.matchClock;
    final MatchState match = clock.match;
    // The ticking flag stops a second call from scheduling a second tick.
    if (!match.ticking) {
      match.ticking = true;
      clock.ticker.schedule(match::tick, 1.0F);
    }
    clock.match.paused = false;

    final GameLoader<T, C, D, M> loader = context.gameLoader;
    final TwoPlayerBoardGameSettings settings = context.initialSettings;
    loader.setup.configure(settings, false);
    loader.start(settings, settings.getMutableTimeProfile(), null, null);
    // boardReady depends on the loader having produced a startup state; without one, the newGame
    // below and all gated input stay inert.
    if (context.startupState.value != null) {
      boardReady = true;
    }

    final AutosaveStore<TwoPlayerBoardGameState<C, D, M>> store = loader.autosave;
    Object saved;
    // A load or decode failure is logged and treated as no save.
    try {
      saved = store.codec.decode(store.storage.load("autosave"));
    } catch (final RuntimeException e) {
      store.logger.debug("Error when loading object: %s", e);
      saved = null;
    }
    final TwoPlayerBoardGameState state = (TwoPlayerBoardGameState) saved;
    // Network games are never restored from the autosave; a null state, a network game or a failed
    // restore all lead to newGame.
    if (state != null && state.getGameSettings().getType() != GameSettingsType.NETWORK
        ? loader.restore(state, null)
        : false) {
      refreshView();
    } else {
      newGame();
    }

    final TutorialConfig tutorial = context.tutorialConfig;
    // The flag is set before the replay starts, so a failure during the replay still keeps it from
    // showing again.
    if (tutorial.enabled && tutorial.autoShow && !context.onceFlags.isSet("tutorial_shown")) {
      context.onceFlags.set("tutorial_shown");
      showReplay();
    }
  }

  @Override
  public boolean pan(final float x, final float y, final float deltaX, final float deltaY) {
    if (getScreen() != gameScreen) {
      return false;
    }
    if (!isInteractive()) {
      return false;
    }

    if (cellAt((int) x, (int) y) != null) {
      resetBoardInput();
      // Setting dragging makes the tap, fling and touch handlers ignore the finger when it lifts.
      dragging = true;
      final ZoomableGroup group = board;
      final float speed = 1.5F / group.zoom;
      group.panX = -deltaX * speed + group.panX;
      group.panY = deltaY * speed + group.panY;
      group.applyTransform();
    }
    return false;
  }

  @Override
  public boolean panStop(final float x, final float y, final int pointer, final int button) {
    // Schedules a PanStopAction 0.15 s later and cancels board input now, so no selection survives
    // the pan.
    context.delayedTasks.schedule(new PanStopAction(this, 0), 0.15F);
    if (boardReady) {
      context.boardInput.cancel();
    }
    return false;
  }

  @Override
  public boolean pinch(
      final Vector2 initialPointer1,
      final Vector2 initialPointer2,
      final Vector2 pointer1,
      final Vector2 pointer2) {
    if (getScreen() != gameScreen) {
      return false;
    }
    if (!isInteractive()) {
      return false;
    }

    // Check if the pinch is happening on a valid tile
    if (cellAt((int) initialPointer1.x, (int) initialPointer1.y) == null) {
      return false;
    }
    if (cellAt((int) initialPointer2.x, (int) initialPointer2.y) == null) {
      return false;
    }

    resetBoardInput();
    dragging = true;

    final float initialDistance = initialPointer1.dst(initialPointer2);
    final float currentDistance = pointer1.dst(pointer2);

    board.setZoom(currentDistance / initialDistance * baseZoom, true);
    return false;
  }

  @Override
  public void pinchStop() {
    context.delayedTasks.schedule(new PanStopAction(this, 1), 0.15F);
    if (isInteractive()) {
      board.setZoom(board.zoom, false);
    }
  }

  @Override
  public void showBoardChooser() {
    boardChooser.refreshLabels();
    setScreen(boardChooser);
  }

  public boolean isInteractive() {
    // Zoom and pan are allowed only when the zoom lock is off and the zoom setting is enabled;
    // refreshView and updateGameMode reset zoom to 1 only in that case.
    if (context.zoomLock.isLocked()) {
      return false;
    }
    return context.zoomSetting.isEnabled();
  }

  @Override
  public void loadGame() {
    saveOrLoad(true);
  }

  /**
   * data must be non-null, since its length is read for the log. A decode that returns null counts
   * as failure. On success the view is refreshed and the main screen shown. The same ActionEvent
   * is posted either way, and the boolean tells onNetworkMessage which path was taken.
   */
  public final boolean loadGameBytes(final byte[] data, final Match match) {
    final GameLoader<T, C, D, M> loader = context.gameLoader;

    loader.logger.debug("Attempt to load game data with size: " + data.length);
    final TwoPlayerBoardGameState<C, D, M> state = loader.stateCodec.decode(data);
    final boolean loaded;
    if (state == null) {
      loader.logger.info("Failed to parse loaded game.");
      loaded = false;
    } else {
      loaded = loader.restore(state, match);
    }
    if (loaded) {
      refreshView();
      showMainScreen();
      context.eventBus.post(new ActionEvent(1));
      return true;
    }
    logger.debug("Game failed to load.");
    context.eventBus.post(new ActionEvent(1));
    return false;
  }

  @Override
  public void setBackground(final String textureName) {
    ImageUtils.setTexture(
        background, TextureLoader.getAsset(logger, context.assetManager, textureName, Texture.class));
  }

  /**
   * Integer screen position to board coordinate, or null when off the board; pan and pinch use it
   * to check whether a gesture started over the board.
   */
  public final C cellAt(final int screenX, final int screenY) {
    return vectorToCoordinate(board.screenToLocalCoordinates(new Vector2(screenX, screenY)));
  }

  @Override
  public void showScoreboardScreen() {
    if (scoreboardScreen != null && getScreen() != scoreboardScreen) {
      setScreen(scoreboardScreen);
    }
  }

  @SuppressWarnings("unchecked")
  public final C vectorToCoordinate(final Vector2 vector) {
    Cell cell = null;
    if (!Float.isNaN(vector.x) && !Float.isNaN(vector.y)) {
      final float x = vector.x;
      final float y = vector.y;
      final PieceSet<T, C, D> view = board;
      final Vector2 origin =
          view.parentToLocalCoordinates(
              new Vector2(view.getX() - view.paddingX(), view.getY() - view.paddingY()));
      final float left = origin.x;
      final float bottom = origin.y;
      // The padded extent is divided by zoom, so at zoom 2 a 400-unit-wide board with 10 padding
      // per side covers 210 local units.
      final float width = (view.paddingX() * 2.0F + view.getWidth()) / view.zoom;
      final float height = (view.paddingY() * 2.0F + view.getHeight()) / view.zoom;
      if (!(left <= x && x <= left + width && bottom <= y && y <= bottom + height)) {
        return null;
      }
      final BoardActor boardActor = (BoardActor) board;
      final BoardLayout layout = boardActor.layout;
      final Dimensions cellSize = layout.cellSize;
      final float cellWidth = cellSize.width;
      final GridOffset offset = layout.offset;
      final float offsetX = offset.columnOffset * cellWidth / 2.0F;
      final float cellHeight = cellSize.height;
      final float row = (y - offset.rowOffset * cellHeight / 2.0F) / cellHeight;
      final float column = (x - offsetX) / cellWidth;
      int rowIndex = (int) Math.floor(row);
      int columnIndex = (int) Math.floor(column);
      // Positions up to 0.4 cells outside the board snap to the nearest edge cell
      if (row >= boardActor.dimension.getNumberOfRows()
          && row <= boardActor.dimension.getNumberOfRows() + 0.4F) {
        rowIndex = boardActor.dimension.getNumberOfRows() - 1;
      } else if (-0.4F <= row && row <= 0.0F) {
        rowIndex = 0;
      }
      if (column >= boardActor.dimension.getNumberOfColumns()
          && column <= boardActor.dimension.getNumberOfColumns() + 0.4F) {
        columnIndex = boardActor.dimension.getNumberOfColumns() - 1;
      } else if (-0.4F <= column && column <= 0.0F) {
        columnIndex = 0;
      }
      // Indices are checked against the dimension again, because points beyond the 0.4 snap zone
      // can still floor outside the board.
      final Cell candidate = Cell.of(rowIndex, columnIndex);
      final Dimension dimension = boardActor.dimension;
      if (!(candidate.getRow() < 0
          || candidate.getRow() >= dimension.getNumberOfRows()
          || candidate.getColumn() < 0
          || candidate.getColumn() >= dimension.getNumberOfColumns())) {
        cell = candidate;
      }
    }
    return (C) cell;
  }

  @Override
  public boolean tap(final float x, final float y, final int count, final int button) {
    if (dragging) {
      return false;
    }
    return dispatchBoardTap(x, y, new TapHandler(this, count, button), null, false);
  }

  @Override
  public boolean touchDown(final float x, final float y, final int pointer, final int button) {
    baseZoom = board.zoom;
    if (dragging) {
      return false;
    }
    dragging = false;
    touchStartX = x;
    touchStartY = y;
    return false;
  }

  @Override
  public boolean touchDragged(final int screenX, final int screenY, final int pointer) {
    if (!boardReady) {
      return false;
    }
    if (dragging) {
      return false;
    }
    final float x = screenX;
    final float y = screenY;
    context.touchBus.post(new TouchEvent(x, y));
    if (!dispatchBoardTap(x, y, new DragHandler(context.boardInput, 8), null, true)) {
      return super.touchDragged(screenX, screenY, pointer);
    }
    return true;
  }

  @Override
  public boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
    if (!boardReady) {
      return false;
    }
    resetBoardInput();
    if (dragging) {
      return false;
    }

    if (!dispatchBoardTap(
        screenX, screenY, new TouchHandler(this, button, 1), new ClearAction(this), true)) {
      return super.touchUp(screenX, screenY, pointer, button);
    }
    return true;
  }

  @Override
  public void showDialog(final MenuGroup dialog) {
    context.dialogs.showOptionsDialog(this, dialog);
  }

  public final void startGameWith(
      final TwoPlayerBoardGameSettings settings,
      final String matchId,
      final Match match,
      final boolean isEndMode) {
    resetToScreen(gameScreen);
    context.ads.controller.state.menuVisible = false;
    final GameLoader<T, C, D, M> loader = context.gameLoader;
    loader.setup.configure(settings, isEndMode);

    loader.start(settings, settings.getMutableTimeProfile(), match, matchId);
    refreshView();
    context.eventBus.post(new GameStartedEvent());
  }

  @Override
  public void showConfirmDialog(final String message, final Runnable runnable) {
    context.dialogs.showConfirmDialog(this, message, runnable, "");
  }

  @SuppressWarnings("rawtypes")
  public final void performUndo() {
    lastUndoTime = System.currentTimeMillis();
    final UndoManager<T, C, D, M> undo = context.undoManager;
    final GameRecord record = undo.recordProvider.current();
    final GameSettingsType type = record.settings.getType();
    boolean undone = false;
    if (type != GameSettingsType.NETWORK && !undo.stateHolder.get().isFinished()) {
      if (undo.turnTracker.isHumanTurn()) {
        if (undo.history.undoLast()) {
          // Keep undoing until it is the human's turn again
          while (!undo.turnTracker.isHumanTurn() || undo.botTracker.isThinking()) {
            if (!undo.history.undoLast()) {
              undo.fallback.restore();
              break;
            }
          }
          undo.notifier.onUndo();
          undo.stateHolder.get().undoUsed = true;
          undone = true;
        }
      } else if (undo.history.undoLast()) {
        record.moveLog.popLast();
        record.clockLog.popLast();
        undo.notifier.onUndo();
        undo.stateHolder.get().undoUsed = true;
        undone = true;
      }
    }
    // refreshView runs only when something was undone, so a refused undo leaves focus and zoom
    // alone.
    if (undone) {
      refreshView();
    }
  }

  @Override
  public void showAnalysis() {
    setScreen(analysisScreen);
  }

  public final void saveOrLoad(final boolean isLoad) {
    // Acts only from the menu, the game screen or with no screen. The current game is encoded into
    // a SaveSlot even for loads, and its load callback is loadGameData. Without game services
    // sign-in, the local save/load screen is prepared and shown. Otherwise the snapshot UI opens,
    // after a clipboard copy of the notation text when saving.
    if (getScreen() == menuScreen || getScreen() == gameScreen || getScreen() == null) {
      analytics.logScreen("GameServices Save/Load Game");

      final GameSerializer<T, C, D, M> serializer = context.serializer;
      final String name = serializer.nameProvider.get();
      final byte[] data = serializer.encoder.encode();
      final SaveData saveData = new SaveData(name, data, null);
      final SaveSlot pendingSave =
          new SaveSlot(saveData, this::loadGameData, new ClearAction(this), isLoad);

      if (!context.gameServices.isSignedIn()) {
        final SaveLoadScreen screen = saveLoadScreen;
        screen.slot = pendingSave;
        screen.statusLabel.setText(
            screen.localizer.translate("board_common", isLoad ? "Load Game" : "Save Game"));
        for (int i = 0; i < screen.slotButtons.length; i++) {
          final ChoiceButton slot = screen.slotButtons[i];
          boolean available;
          // When loading, only slots with stored data are enabled, and a storage error counts as
          // empty; when saving, every slot is enabled.
          if (screen.slot.loading) {
            final SaveStore saveStore = screen.saveStore;
            final String slotName = screen.slotKey(i);
            available = false;
            try {
              available = saveStore.preferences.contains(saveStore.keyFor(slotName));
            } catch (final RuntimeException e) {
              // the slot counts as empty
            }
          } else {
            available = true;
          }
          slot.setActive(available);
        }
        // Notation level 1 disables the button; the text reads "FEN" at level 2 and "SFEN" at any
        // other level.
        screen.sfenButton.setActive(screen.notationMode.getLevel() != 1);
        screen.sfenButton.setText(screen.notationMode.getLevel() != 2 ? "SFEN" : "FEN");
        setScreen(saveLoadScreen);
        return;
      }

      // The copy happens only when saving and the notation level is not 1, with the message naming
      // FEN at level 2 and SFEN otherwise.
      if (!isLoad && context.notationFormat.getLevel() != 1) {
        context.dialogs.showMessage(
            context.notationFormat.getLevel() != 2
                ? "SFEN copied to clipboard!"
                : "FEN copied to clipboard!");
        context.clipboard.get().setContents(context.notationFormat.getText());
      }
      context.gameServices.openSnapshot(pendingSave);
    }
  }

  @Override
  public void showPlayerStats() {
    final StatsScreen screen = statsScreen;
    screen.nameLabel.setText(screen.account.displayName());
    final long score = screen.account.score(LeaderboardId.TOTAL);
    final Rank rank = screen.rankTable.rankFor(score);
    screen.rankLabel.setText(rank.title);
    final int threshold = screen.rankTable.threshold(rank);
    screen.progressLabel.setText(String.valueOf(score) + " / " + threshold);
    screen.progressBar.setValue(score * 100.0F / (threshold + 0.0001F));
    screen.balanceLabel.setText(screen.wallet.balance() + " \u8353");
    screen.layoutContent();
    setScreen(statsScreen);
  }

  public final void updateGameMode() {
    // Offline games give state 1, online games in progress 2, and finished online games 3; zoom is
    // then reset when zoom is enabled.
    gameScreen.setState(
        context.session.onlineMatch.get().isOnline() ? context.gameOver.get() ? 3 : 2 : 1);
    if (isInteractive()) {
      board.setZoom(1.0F, false);
    }
  }

  @Override
  public void showHistory() {
    setScreen(historyScreen);
  }

  public final void updateMuteLabel() {
    // The label follows the value applyMute returns, which also re-applies the stored mute
    // setting.
    final boolean muted = context.soundSettings.applyMute();
    menuScreen.backButton.setText(muted ? Icons.glyph(24) : Icons.glyph(16));
  }

  @Override
  public void startGame(final TwoPlayerBoardGameSettings settings) {
    startGameWith(settings, null, null, false);
  }

  @Override
  public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
    if (!boardReady) {
      return false;
    }
    if (dragging) {
      return false;
    }
    if (!dispatchBoardTap(screenX, screenY, new TouchHandler(this, button, 0), null, false)) {
      return super.touchDown(screenX, screenY, pointer, button);
    }
    return true;
  }

  @Override
  public boolean isSelectKey(final int keycode) {
    return keycode == Input.Keys.DPAD_CENTER
        || keycode == Input.Keys.ENTER
        || keycode == Input.Keys.BUTTON_A;
  }

  @Override
  public boolean axisMoved(final Controller controller, final int axisCode, final float value) {
    return false;
  }

  @Override
  public boolean zoom(final float initialDistance, final float distance) {
    return false;
  }
}
