/*
 * Builds and runs the whole game once the app starts. create wires every collaborator into one
 * shared screen context: the game, clocks, computer player, loader, stores, shop, catalogs and
 * screen factories. It then builds the board stage from that context and routes input to it.
 * render drives each frame: a one-time stage start, any pending daily challenge, the shared
 * ticker, then the background stage with the board stage drawn on top. pause announces itself and
 * writes an autosave, resume announces itself, and dispose frees both stages. The loader's restore
 * callback and the turn hooks use the stage and computer fields, so they only work once create has
 * set those fields.
 */
package app.core;

import actors.ButtonFactory;

import analysis.AnalysisScreenFactory;

import action.GameMenu;

import app.board.BoardTheme;
import app.config.LicenseType;
import app.errors.SafeRunner;
import app.grid.GridSize;
import app.i18n.LocalizedStrings;
import app.i18n.StringLoader;
import app.inject.ModuleHolder;
import app.inject.ProviderFactory;
import app.launcher.DeferredTask;
import app.launcher.GameMode;
import app.provider.DisabledOptionProvider;
import app.provider.DisabledSceneProvider;
import app.provider.SideNameFormatter;
import app.provider.ViewModule;
import app.screen.BoardSoundSetScreenFactory;
import app.screen.BoardSoundSetScreenFactoryProvider;
import app.screen.MenuScreen;
import app.screen.OnePlayerGameScreen;
import app.screen.PaidFlagProvider;
import app.screen.SetupProvider;
import app.platform.Platform;
import app.provider.PieceImageNamer;
import app.provider.ShogiGame;
import challenges.ChallengeController;
import challenges.ChallengeLauncher;
import daily.DailyChallengeRepo;
import app.provider.SlideshowProvider;
import app.screen.PlaylistScreenFactory;
import board.screen.TutorialConfig;
import app.provider.ShogiGameController;
import app.provider.StatusProvider;
import app.resources.BundleList;
import app.board.BoardRouter;
import app.config.SessionState;
import app.report.ReportSink;
import app.di.AppModule;
import app.di.DialogProvider;
import app.screen.CoinStore;
import app.screen.ItemList;
import texture.TextureInfo;
import app.screen.SoundSetConfig;
import app.sound.GdxSoundPlayer;
import app.sound.SoundEventHandler;
import preferences.SoundPreference;
import app.screen.ConfigFlags;
import app.screen.SaveLoadScreenFactory;
import app.storage.SaveStore;
import app.storage.Scheduler;
import ads.AdManager;
import ads.RewardedAd;
import com.badlogic.gdx.Preferences;
import app.provider.AppConfigProvider;
import game.StateCodec;
import java.text.SimpleDateFormat;
import java.util.Date;
import prefs.PreferencesHandle;
import app.screen.LaunchOptions;
import app.screen.MainScreen;
import app.screen.MainScreenBuilderProvider;
import app.screen.MainScreenFactory;
import app.screen.MainScreenFactoryProvider;
import app.screen.PieceSetOptions;
import app.screen.ScreenFactory;
import app.screen.SplashData;
import app.screen.SplashFactory;
import app.screen.TransformerProvider;
import app.services.ThemeSettings;
import app.ui.UiFactory;
import app.ui.UiHelper;

import appearance.BoardSkin;

import assets.AssetStore;
import assets.Overlay;

import audio.SoundSettings;

import board.BoardActor;
import board.BoardBinder;
import board.screen.GameBoardStage;
import board.screen.NetworkClient;

import cache.SimpleCache;

import clock.MatchState;
import clock.Ticker;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.controllers.ControllerManagerStub;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.google.common.collect.ImmutableList;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import events.Event;
import events.EventBus;
import events.EventSource;
import events.GameOverEvent;
import events.GameStartedEvent;
import events.PauseEvent;
import events.ResumeEvent;

import controller.InputConfig;

import features.FeatureFlags;

import game.ComputerPlayer;
import game.GameLoader;
import game.GameRecord;
import game.GameSerializer;
import game.GameSession;
import game.MatchClock;
import game.UndoManager;

import geometry.Margins;

import input.BoardInput;

import java.util.Locale;

import loading.TextureLoader;

import localization.Localizer;

import logging.LoggerFactory;

import media.ShareHelper;

import persistence.AutosaveStore;

import piece.PieceKind;

import screens.AvatarChooserFactory;
import screens.BoardChooserFactory;
import screens.AppConfig;
import screens.MenuScreenFactory;
import screens.OnlineMenuScreenFactory;
import app.screen.WidgetProviders;
import screens.PieceSetChooserFactory;
import app.screen.SetupProviderFactory;
import profile.ProfileService;
import screens.SoundSetChooserFactory;
import screens.StatsScreenFactory;
import screens.ThemeChooserFactory;
import screens.AvatarCatalog;
import screens.BoardCatalog;
import screens.PieceSetCatalog;
import screens.SoundCatalog;
import screens.ThemeCatalog;
import app.provider.GoldenTempleBackgroundProvider;
import app.provider.StorageProvider;
import app.render.PieceSetRenderer;
import app.screen.AvatarSet;
import app.screen.PieceSetData;
import app.screen.ProvidedArgsFactory;
import app.screen.ThemePage;
import app.theme.ThemeKinds;
import app.theme.ThemeState;
import platform.RewardedAds;
import platform.UnlockService;
import screens.VersionInfo;


import skin.UiSkin;

import rating.RatingPrompt;

import settings.SoundManager;

import theming.ThemeColors;

import tiles.TileSet;

import typography.FontSet;

import widgets.MenuItem;
import widgets.WidgetFactory;

/**
 * The game listener the launcher's fragment shows: a background stage behind the board stage,
 * which shows the splash, then the game screen with the live game on it.
 */
public class GameApplication extends ApplicationAdapter {
    /**
     * The source of the providers that create reads.
     */
    public final GameComponent component;
    /**
     * Drawn first each frame, behind the board stage; it uses the SpriteBatch that create also
     * puts on the context.
     */
    public Stage backgroundStage;
    /**
     * Built near the end of create, after every factory on the context is set. render, resize,
     * pause and the restore callback all use it.
     */
    public GameBoardStage<ShogiPieceType, Cell, Dimension, ShogiPieceMove> stage;
    /**
     * The daily challenge: it starts its game on the stage, from the current settings.
     */
    public ChallengeController challenges;
    /**
     * Set when the app is opened for the current challenge: the next frame starts the challenge's
     * game, after the stage's own start on the first frame.
     */
    public volatile boolean challengeDue;
    /**
     * The context that create fills; pause reads its bus and serializer from here.
     */
    public board.screen.LocalScreen<ShogiPieceType, Cell, Dimension, ShogiPieceMove> context;
    /**
     * Taken from the component and reset in create. The controller, the board input, the binder,
     * the computer and the loader's callbacks all act on this one game.
     */
    public ShogiGame game;
    /**
     * The computer's side of one-player games; it plays once its engines (an EngineFactory) are
     * set.
     */
    public ComputerPlayer computer;
    /**
     * Advanced by render with each frame's delta. The match clock, the computer and the context's
     * delayed tasks all run on it, so nothing timed moves between frames.
     */
    public final Ticker ticker = new Ticker();
    /**
     * Guards render, so stage.initialize runs on the first frame only.
     */
    public boolean initialized;
    /**
     * Holds the autosave that pause writes under the key "autosave" and that the loader's autosave
     * store reads; the named-save store writes to it too.
     */
    public SaveStore.LocalFiles files;
    /**
     * Kept in a field, so the handler built in create stays referenced after create returns.
     */
    public SoundEventHandler soundHandler;

    public GameApplication(GameComponent component) {
        this.component = component;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void create() {
        // The bus that carries game events; the same object also serves as the touch bus, the UI's
        // event bus and the game sources.
        final LoggerFactory loggers = component.loggerFactoryProvider.get();
        final EventBus<Event> bus = component.eventBusProvider.get();
        final EventBus<EventSource> userBus = component.userBusProvider.get();
        final AssetStore device = component.deviceInfoProvider.get();
        // A single asset manager shared by the UI, board actors, sound player, tile sets and
        // screen factories.
        final AssetManager assets = new AssetManager();
        final SpriteBatch batch = new SpriteBatch();
        // An ExtendViewport with a minimum world of 1080 by 1080, which widens along the longer
        // axis instead of stretching.
        backgroundStage = new Stage(new ExtendViewport(1080, 1080), batch);

        // Stays empty until the stage is built near the end of create. The UI factory gets the
        // cache now, so it must not read it before then.
        final SimpleCache<Stage> stageCache = new SimpleCache<>();
        // Filled with the stage just after stageCache. The shop, the coin store and every catalog
        // get it as their game controller.
        final SimpleCache<game.GameController> stageHolder = new SimpleCache<>();
        // A one-slot array lets the MenuItem suppliers refer to the UiFactory whose constructor
        // they are passed to. They read ui[0] only when called, which is after the assignment.
        final UiFactory[] ui = new UiFactory[1];
        ui[0] = new UiFactory(loggers, new FontSet(), assets, userBus, device, bus, new UiHelper(),
                new theming.LocalScreen(ThemeColors.standard()),
                new MenuItem(() -> loggers, () -> bus, () -> assets, () -> ui[0], () -> userBus),
                new Overlay(false), new ProviderFactory(new ModuleHolder()), stageCache);
        // Strings come from the board_common bundle, in the device's default locale.
        final Localizer translator = new LocalizedStrings(
                new BundleList(ImmutableList.of("board_common"), null), new StringLoader(), Locale.getDefault());

        // Reset at once, so the game starts from its initial position whatever state the provider
        // hands it over in.
        game = component.gameProvider.get();
        game.reset();
        final ShogiGameController controller = new ShogiGameController(loggers, game);
        // One namer turns piece kinds into image names for the binder, the piece-set renderer and
        // the tile set, so all three name pieces the same way.
        final PieceImageNamer namer = new PieceImageNamer();

        context = new board.screen.LocalScreen<>();
        final board.screen.LocalScreen<ShogiPieceType, Cell, Dimension, ShogiPieceMove> ctx = context;
        ctx.loggerFactory = loggers;
        ctx.batch = batch;
        ctx.assetManager = assets;
        ctx.eventBus = bus;
        // Touch events go over the same bus as game events.
        ctx.touchBus = bus;
        ctx.translator = translator;
        ctx.dialogs = new UiMessenger(component.activityProvider.get(), component.executorProvider.get());
        // Failures in tasks run through the context go to this handler, which ignores them.
        ctx.taskRunner = new SafeRunner(loggers, (operation, e) -> { });
        ctx.delayedTasks = ticker;
        ctx.licenseType = component.licenseProvider.get();
        // Each call builds a new binder with two new body labels; the size argument is not read.
        ctx.binderFactory = size -> new BoardBinder(game, namer, translator, ui[0].createBodyLabel(""),
                ui[0].createBodyLabel(""));
        // Each board actor is made for the requested dimension, with the shared loggers and
        // assets.
        ctx.boardFactory = dimension -> new BoardActor<>(loggers, assets, dimension, 1);
        // Read on each call, so it always gives the game's current dimension.
        ctx.dimensionProvider = game::getDimension;
        // Takes the side to move from the game, and a callback that ends the game for the side
        // that lost.
        final MatchState match = new MatchState(game::getCurrentSide, side -> {
            // A resignation, or the clock of the side to move running out, ends the game.
            if (!ctx.gameOver.get()) {
                // The flag is set before anything else, so the block runs once per game: a
                // resignation and a timeout in the same game post one GameOverEvent, not two.
                ctx.gameOver.set(true);
                ctx.binder.get().resigned = side;
                ctx.binder.get().refresh();
                // The event names the opponent of the losing side as the winner.
                bus.post(new GameOverEvent(ctx.settings.get(), side.opponent()));
            }
        });
        // The same ticker that render advances drives the match.
        match.ticker = ticker;
        // The match clock only counts while the game is not over.
        ctx.matchClock = new MatchClock<>(match, ticker, () -> !ctx.gameOver.get());
        // The computer shares the game, controller, settings, game-over flag, match and ticker
        // with the rest of the context.
        computer = new ComputerPlayer(game, controller, ctx.settings, ctx.gameOver, match, ticker);
        computer.engines = component.engineFactoryProvider.get();
        // The history reads game.moves each time it is asked, so it includes moves made after this
        // point.
        ctx.session = new GameSession<>(ctx.matchClock, bus, loggers.getLogger(GameSession.class),
                new GameSession.History(() -> game.moves));
        // Two-player settings with the first TimeConstraints constant; both the initial settings
        // and the current settings start from these.
        ctx.initialSettings = TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.values()[0]);
        ctx.settings.set(ctx.initialSettings);
        // One codec encodes both the autosave store's data and the serializer's output, so a
        // serialized game and an autosave share a format.
        final StateCodec<Dimension> codec = new StateCodec<>();
        // The loader's autosave store reads and writes through these files, and so does pause.
        files = new SaveStore.LocalFiles();
        // The loader gets its callbacks in this order: adopt new settings, start a new game, the
        // autosave store with its codec, then restore a saved game.
        ctx.gameLoader = new GameLoader<>(loggers.getLogger(GameLoader.class),
                (settings, isEndMode) -> ctx.settings.set(settings),
                settings -> {
                    // Starting a game clears the board, the game-over flag, the resignation and
                    // the board input, and takes the remaining clock time from the new settings.
                    game.reset();
                    ctx.gameOver.set(false);
                    ctx.startupState.set(settings);
                    match.remaining = settings.getMutableTimeProfile();
                    // The binder and the board input can still be unset when a start comes early,
                    // so both are checked for null.
                    if (ctx.binder.get() != null) {
                        ctx.binder.get().resigned = null;
                    }
                    if (ctx.boardInput != null) {
                        ctx.boardInput.reset();
                    }
                    // The flag is cleared before onTurn, so the computer's state from the previous
                    // game does not carry into the new one.
                    computer.thinking = false;
                    computer.onTurn();
                },
                new AutosaveStore<>(codec, files, loggers.getLogger(AutosaveStore.class)), codec,
                state -> {
                    // Restoring replays every saved move from the initial position. A
                    // RuntimeException from any move resets the game and returns false, so a
                    // broken save leaves a fresh board rather than half a game.
                    game.reset();
                    try {
                        for (final Object move : state.getMoves()) {
                            game.applyMove((ShogiPieceMove) move);
                        }
                    } catch (RuntimeException e) {
                        game.reset();
                        return false;
                    }
                    // A saved game that had already finished comes back over, so the match clock
                    // stays stopped.
                    ctx.gameOver.set(game.getOutcome().isFinished());
                    ctx.startupState.set(state.getGameSettings());
                    if (ctx.boardInput != null) {
                        ctx.boardInput.reset();
                    }
                    // A restored game goes on as a started one does: on the game screen, announced,
                    // the computer playing when it is its turn.
                    stage.showMainScreen();
                    bus.post(new GameStartedEvent());
                    computer.thinking = false;
                    computer.onTurn();
                    // True tells the loader the save was restored.
                    return true;
                });
        // The undo manager gets a record of the current settings, whether the side to move is
        // human, the game's undo and a binder refresh.
        ctx.undoManager = new UndoManager<>(() -> new GameRecord(ctx.settings.get()),
                new SimpleCache<>(), () -> ctx.settings.get().isHuman(game.getCurrentSide()), game::undo,
                () -> false, () -> { }, () -> ctx.binder.get().refresh());
        // The state asks the game's outcome each time whether the game is finished.
        ctx.undoManager.stateHolder.set(new UndoManager.UndoState(() -> game.getOutcome().isFinished()));
        // Each save is stamped with the current time to the minute on a 24-hour clock, in the US
        // locale so the format does not change with the device. The save encodes the current
        // settings and moves.
        ctx.serializer = new GameSerializer<>(
                () -> new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()),
                () -> codec.encode(ctx.settings.get(), game.moves));
        // The context keeps the platform clipboard, which the save and load screen reaches through
        // the context.
        ctx.clipboard.set(Gdx.app.getClipboard());
        // One preferences file named settings backs the once-flags, the stored choices, the
        // scheduler, the sound settings and the sound preference.
        final Preferences settingsPreferences = Gdx.app.getPreferences("settings");
        ctx.onceFlags.preferences = settingsPreferences;
        final PreferencesHandle choices = new PreferencesHandle(settingsPreferences);
        // The offer's "watch an ad" and the coin store's Watch Ad both show the rewarded ad.
        final RewardedAd rewardedAd = new RewardedAd();
        // The cache holds the same ad object the shop gets, so the shop and the coin store show
        // one rewarded ad.
        final SimpleCache<TaskRunner> rewardedAds = new SimpleCache<>();
        rewardedAds.set(rewardedAd);
        // The coin store below reads this controller's session, so the shop controller must be
        // built first.
        ctx.shopController = new ShopController(translator, component.platformProvider.get(),
                component.executorProvider.get(), rewardedAd, device,
                new SessionState(new ShareHandler(loggers, component.executorProvider.get(),
                        component.activityProvider.get(), bus, Locale.getDefault(),
                        AppConfigProvider.provideLocaleSettings(new ViewModule()))),
                component.purchaseProvider.get(), component.purchaseManagerProvider.get(),
                new AdManager("premium"), bus, stageHolder);
        ctx.coinStore = new CoinStore(choices, userBus, ctx.shopController.session,
                new Scheduler(settingsPreferences), bus, stageHolder, translator, Runnable::run, ctx.licenseType,
                device, rewardedAds, new ReportSink(), new BoardRouter());
        // Notation comes from a status provider over this game; the save and load screen reads it
        // through the context.
        ctx.notationFormat = new StatusProvider(game);
        ctx.soundSettings = new SoundSettings(settingsPreferences);
        // The sound sets come from slot 0 of a dialog provider over a new app module, cast to
        // SoundSetConfig.
        final SoundSetConfig soundSets = (SoundSetConfig) new DialogProvider(new AppModule(), 0).get();
        // The game posts its events on the main bus: the sound handler and its choice listen there.
        final EventBus<EventSource> gameSources = (EventBus) bus;
        // gameSources is the main bus itself, not a copy, so this catalog and the handler below
        // both use the bus the game posts on.
        final SoundCatalog soundChoice = new SoundCatalog(stageHolder, gameSources,
                choices, bus, device, new Overlay(false), soundSets);
        // The handler plays sounds through a libGDX player on the shared assets, and gets the
        // sound catalog and the sound sets.
        soundHandler = new SoundEventHandler(loggers, new SoundPreference(settingsPreferences), gameSources,
                new GdxSoundPlayer(loggers, assets), soundChoice, soundSets);
        ctx.splashData = component.splashDataProvider.get();
        // Splash screens get loggers and assets through suppliers, which are read only when a
        // splash is made.
        ctx.splashFactory = new SplashFactory(() -> loggers, () -> assets);
        // The game screen factory comes from its provider, cast. The other screen factories take
        // its relayouter below, so it must be built first.
        ctx.gameScreenFactory = (MainScreenFactory) new MainScreenFactoryProvider(() -> loggers,
                component.platformProvider, component.licenseProvider, () -> ui[0], game::getDimension,
                () -> new ThemeSettings("shogiBoardWood.png", "background.jpg"), () -> bus,
                () -> new BoardTheme.Options(new GridSize(0, 0)), () -> new PieceSetOptions(2000, 20),
                new MainScreenBuilderProvider(() -> loggers, TransformerProvider.InstanceHolder.instance,
                        component.deviceInfoProvider),
                () -> new ConfigFlags(true), () -> new LaunchOptions(0), () -> new Overlay(false),
                component.deviceInfoProvider).get();

        // The widget factory gets its translator after construction.
        final WidgetFactory widgets = new WidgetFactory(ui[0]);
        widgets.translator = translator;
        final UiSkin skin = new UiSkin(translator);
        final MainScreen.Relayouter relayouter = ctx.gameScreenFactory.relayouterProvider.get();
        // The dimension is read once here, and the stage and the base screen factories keep this
        // value.
        final Dimension dimension = game.getDimension();
        final ViewModule viewModule = new ViewModule();
        // Every menu dependency is a supplier, read only when the menu screen is built, so the
        // coin store supplier sees the store already on the context.
        ctx.menuScreenFactory = new MenuScreenFactory(() -> skin, () -> ui[0], component.platformProvider,
                () -> new InputConfig(ctx.gameServices), () -> GameMode.TWO_PLAYER, component.licenseProvider, () -> loggers,
                new PaidFlagProvider(new ModuleHolder(), component.licenseProvider),
                () -> new NetworkClient(false, 0, false), new DisabledOptionProvider(viewModule),
                new DisabledSceneProvider(viewModule), () -> new MenuScreen.ResumeOption(false, null),
                () -> new VersionInfo(bus, new app.scheduling.Scheduler()), () -> ctx.coinStore,
                () -> new ShareHelper(ImmutableList.of("slot0", "slot1", "slot2", "slot3", "slot4", "slot5",
                        "slot6", "slot7")),
                () -> new AppConfig(0), () -> new FeatureFlags("premium"),
                () -> new RatingPrompt(component.purchaseProvider.get()), () -> bus, component.deviceInfoProvider,
                component.purchaseManagerProvider, Object::new, Locale::getDefault);
        // A single SideNames instance serves both the two-player setup and the one-player setup.
        final SideNames sideNames = new SideNames();
        ctx.onlineScreenFactory = new WidgetProviders(() -> translator, () -> ui[0]);
        ctx.historyScreenFactory = (BoardSoundSetScreenFactory) new BoardSoundSetScreenFactoryProvider(
                () -> translator, () -> ui[0], () -> new GameMenu.Listener(false)).get();
        ctx.twoPlayerSetupFactory = new SetupProvider(() -> translator, () -> ui[0], () -> sideNames,
                () -> SoundManager.INSTANCE);
        // Named saves go to the saves preferences and to the same local files as the autosave.
        final SaveStore saveStore = new SaveStore(loggers, Gdx.app.getPreferences("saves"), files);
        ctx.saveLoadScreenFactory = new SaveLoadScreenFactory(() -> saveStore, () -> ui[0], () -> translator,
                () -> loggers, () -> ctx.clipboard, component.platformProvider, () -> ctx.dialogs, () -> ctx.notationFormat);
        ctx.statsScreenFactory = new StatsScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        ctx.analysisScreenFactory = new AnalysisScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        ctx.scoreboardScreenFactory = new SetupProviderFactory(() -> ui[0], () -> translator, component.platformProvider,
                () -> new ProfileService(ctx.gameServices));
        ctx.onlineMenuFactory = new OnlineMenuScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        // The boards and their prices, as AppConfigProvider.provideItemList gives them.
        final BoardCatalog boardChoice = new BoardCatalog(stageHolder, gameSources,
                choices, bus, device, new Overlay(false),
                new ItemList(ImmutableList.of(new ItemList.Item("shogiBoardWood.png", 0),
                        new ItemList.Item("shogiBoard.png", 0), new ItemList.Item("shogiBoard2.png", 0),
                        new ItemList.Item("shogiBoard3.png", 0), new ItemList.Item("shogiBoardOak.png", 0),
                        new ItemList.Item("shogiBoardOak2.png", 0), new ItemList.Item("shogiBoardSpace.png", 20),
                        new ItemList.Item("shogiBoardTransparent.png", 0))),
                new TextureInfo("shogiBoard"));
        // The board is drawn with the chosen board texture.
        ctx.skinProvider = () -> new BoardSkin<>(((ItemList.Item) boardChoice.selected).name);
        // Each chooser factory makes a new RewardedAds and a new UnlockService(false) on every
        // request, and they all share the context's coin store.
        ctx.boardChooserFactory = new BoardChooserFactory(() -> ui[0], () -> bus, () -> boardChoice,
                () -> ctx.coinStore, () -> new RewardedAds(device), () -> new UnlockService(false));
        // The piece sets, avatars and backgrounds, as the view and app modules give them; each
        // choice is stored in the settings and applied through the stage.
        final PieceSetCatalog pieceSets = new PieceSetCatalog(stageHolder, gameSources, choices, bus, device,
                new Overlay(false), (PieceSetData) new StorageProvider(viewModule, 1).get(),
                new PieceSetRenderer(namer));
        // The avatar set comes from slot 1 of a store-item provider over a new app module, cast to
        // AvatarSet.
        final AvatarSet avatarSet = (AvatarSet) new StoreItemProvider(new AppModule(), 1).get();
        final AvatarCatalog avatars = new AvatarCatalog(new ProvidedArgsFactory(() -> stageHolder,
                () -> gameSources, () -> choices, () -> bus, () -> device, () -> new Overlay(false),
                () -> avatarSet));
        // Both the catalog and its theme state start at the classic kind.
        final ThemeCatalog themes = new ThemeCatalog(ThemeKinds.CLASSIC, stageHolder,
                new ThemeState(ThemeKinds.CLASSIC, gameSources), gameSources, choices, bus,
                (ThemePage.ThemeRef) new GoldenTempleBackgroundProvider(viewModule).get(), device,
                new Overlay(false));
        // The theme chooser also gets the piece-set, board and sound catalogs.
        ctx.themeChooserFactory = new ThemeChooserFactory(() -> ui[0], () -> bus, () -> themes,
                () -> ctx.coinStore, () -> new RewardedAds(device), () -> new UnlockService(false),
                () -> pieceSets, () -> boardChoice, () -> soundChoice);
        ctx.pieceSetChooserFactory = new PieceSetChooserFactory(() -> ui[0], () -> bus, () -> pieceSets,
                () -> ctx.coinStore, () -> new RewardedAds(device), () -> new UnlockService(false));
        ctx.soundSetChooserFactory = new SoundSetChooserFactory(() -> ui[0], () -> bus, () -> soundChoice,
                () -> ctx.coinStore, () -> new RewardedAds(device), () -> new UnlockService(false));
        ctx.avatarChooserFactory = new AvatarChooserFactory(() -> ui[0], () -> bus, () -> avatars,
                () -> ctx.coinStore, () -> new RewardedAds(device), () -> new UnlockService(false));
        // These providers are set after construction because the catalogs they return were made
        // after the factories; each is read when it is called.
        ctx.statsScreenFactory.profileStoreProvider = () -> ctx.coinStore;
        ctx.statsScreenFactory.avatarCatalogProvider = () -> avatars;
        ctx.analysisScreenFactory.pieceSetCatalogProvider = () -> pieceSets;
        ctx.analysisScreenFactory.boardCatalogProvider = () -> boardChoice;
        // Unlike the providers above, this copies the value ctx.gameServices has now, so a later
        // assignment on the context is not seen here.
        ctx.statsScreenFactory.gameServices = ctx.gameServices;
        // Used only as a bundle of providers: the one-player setup factory below reads its four
        // suppliers each time it makes a screen.
        final app.screen.SoundSetChooserFactory onePlayer = new app.screen.SoundSetChooserFactory(
                () -> translator, () -> ui[0], () -> sideNames, () -> SoundManager.INSTANCE);
        ctx.onePlayerSetupFactory = (gc, size) -> new OnePlayerGameScreen(onePlayer.localizerProvider.get(),
                onePlayer.uiFactoryProvider.get(), onePlayer.timerServiceProvider.get(), onePlayer.gameModeProvider.get(), gc, size);
        // Both tutorial flags are turned on.
        ctx.tutorialConfig = new TutorialConfig(true, true);
        // The slideshow factory comes from the view module and wraps a playlist screen factory.
        ctx.replayScreenFactory = SlideshowProvider.provideSlideshowFactory(viewModule,
                new PlaylistScreenFactory(() -> loggers, () -> assets, () -> ui[0], Locale::getDefault));
        // There is no custom screen: every request gets null.
        ctx.customScreenFactory = (gc, size) -> null;

        // The stage is made from the filled context, with zero margins and with the background
        // stage behind it.
        stage = new GameBoardStage<>(ctx, new ExtendViewport(1080, 1080), dimension, new Margins(0, 0, 0, 0),
                backgroundStage);
        final ButtonFactory buttons = new ButtonFactory();
        // The board input acts on the game through the controller; when it needs a choice among
        // pieces, it opens a tile set that names each piece through the shared namer.
        ctx.boardInput = new BoardInput<>(game, controller, ctx.binder.get(), ctx.gameOver,
                (pieces, onPick) -> new TileSet(pieces, piece -> namer.format((ShogiPieceType) piece),
                        loggers.getLogger(TileSet.class), assets, buttons, onPick));
        // The board input reports to the stage, posts on the main bus and reads the shared
        // settings.
        ctx.boardInput.screens = stage;
        ctx.boardInput.events = bus;
        ctx.boardInput.settings = ctx.settings;
        // A human may act only while it is not the computer's turn, and every accepted move calls
        // the computer's onTurn.
        ctx.boardInput.humanTurn = () -> !computer.isComputerTurn();
        ctx.boardInput.moved = computer::onTurn;
        computer.input = ctx.boardInput;
        // Starts with the wood board, the same image named in the game screen's theme settings.
        stage.setBoardStyle("shogiBoardWood.png");
        // From here on, UI code that reads the stage cache finds the stage.
        stageCache.set(stage);
        // The challenge controller starts challenge games through stage.startGame, using the
        // settings that are current when it is asked.
        challenges = new ChallengeController(bus, () -> stage::startGame, ctx.settings::get,
                (DailyChallengeRepo) new ModuleProvider(component.challengeConfig, 4).get());
        // From here on, the catalogs, the shop and the coin store reach the stage through this
        // holder.
        stageHolder.set(stage);
        // The splash is shown only when the stage has one.
        if (stage.splashScreen != null) {
            stage.setScreen(stage.splashScreen);
        }

        // The multiplexer offers each event to the gesture detector before the stage, and an event
        // stops at the first processor that handles it.
        Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(stage), stage));
        // The build has gdx-controllers' core only, not its Android backend: the core's stub
        // manager serves, and no controller is ever connected.
        Controllers.preferredManager = ControllerManagerStub.class.getName();
        // The stage listens for controller events through the stub manager.
        Controllers.addListener(stage);
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports take the new size with the camera centred, and then the stage lays out
        // its screen again.
        backgroundStage.getViewport().update(width, height, true);
        stage.getViewport().update(width, height, true);
        stage.updateLayout();
    }

    /**
     * The first frame starts the game: the splash gives way to the game screen.
     */
    @Override
    public void render() {
        // The flag is set before initialize, so initialize is not tried again on a later frame
        // even if it throws.
        if (!initialized) {
            initialized = true;
            stage.initialize();
        }
        // challengeDue may be set from another thread. It is cleared before the launch, so one
        // request starts one challenge.
        if (challengeDue) {
            challengeDue = false;
            // This always runs after the first-frame initialize above, whether the flag was set
            // before or after that frame.
            new DeferredTask(new ChallengeLauncher(challenges), 2).run();
        }
        final float delta = Gdx.graphics.getDeltaTime();
        // Timers advance before drawing, so clocks and delayed tasks show this frame's state.
        ticker.update(delta);
        // Clears the screen to opaque black before either stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Each stage applies its own viewport before drawing, because they share the screen; the
        // background goes first so the board stage draws over it.
        backgroundStage.getViewport().apply();
        backgroundStage.act(delta);
        backgroundStage.draw();
        stage.getViewport().apply();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {
        // The pause event goes out before the autosave is written from the serializer's encoding
        // of the current settings and moves.
        context.eventBus.post(new PauseEvent());
        files.save("autosave", context.serializer.encoder.encode());
    }

    @Override
    public void resume() {
        // Only announces the resume; no autosave is read here.
        context.eventBus.post(new ResumeEvent());
    }

    @Override
    public void dispose() {
        stage.dispose();
        backgroundStage.dispose();
    }

    /**
     * The stage now on screen.
     */
    public Stage getStage() {
        // Returns the board stage, never the background stage.
        return stage;
    }

    /**
     * The side names, as the one- and two-player setups take them.
     */
    public static class SideNames extends SideNameFormatter implements timer.TimerService, timing.TimerService {
    }
}
