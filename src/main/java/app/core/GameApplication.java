package app.core;

import actors.ButtonFactory;

import analysis.AnalysisScreenFactory;

import app.board.BoardTheme;
import app.config.LicenseType;
import app.errors.SafeRunner;
import app.grid.GridSize;
import app.i18n.LocalizedStrings;
import app.i18n.StringLoader;
import app.inject.ModuleHolder;
import app.inject.ProviderFactory;
import app.platform.Platform;
import app.provider.PieceImageNamer;
import app.provider.ShogiGame;
import challenges.ChallengeController;
import daily.DailyChallengeRepo;
import app.provider.SlideshowProvider;
import app.provider.ViewModule;
import app.screen.ScreenFactory2;
import board.screen.TutorialConfig;
import app.provider.ShogiGameController;
import app.provider.StatusProvider;
import app.resources.BundleList;
import app.screen.ConfigFlags;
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
import events.PauseEvent;
import events.ResumeEvent;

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

import persistence.AutosaveStore;

import piece.PieceKind;

import screens.AvatarChooserFactory;
import screens.BoardChooserFactory;
import screens.HistoryScreenFactory;
import screens.MenuScreenFactory;
import screens.OnlineMenuScreenFactory;
import app.screen.WidgetProviders;
import screens.PieceSetChooserFactory;
import screens.SaveLoadScreenFactory;
import app.screen.SetupProviderFactory;
import profile.ProfileService;
import screens.SetupScreen;
import screens.SoundSetChooserFactory;
import screens.StatsScreenFactory;
import screens.ThemeChooserFactory;
import screens.TwoPlayerSetupFactory;

import shop.UpsellManager;

import skin.UiSkin;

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
    public final GameComponent component;
    public Stage backgroundStage;
    public GameBoardStage<ShogiPieceType, Cell, Dimension, ShogiPieceMove> stage;
    /**
     * The daily challenge: it starts its game on the stage, from the current settings.
     */
    public ChallengeController challenges;
    public board.screen.LocalScreen<ShogiPieceType, Cell, Dimension, ShogiPieceMove> context;
    public ShogiGame game;
    public final Ticker ticker = new Ticker();
    public boolean initialized;

    public GameApplication(GameComponent component) {
        this.component = component;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void create() {
        final LoggerFactory loggers = component.loggerFactoryProvider.get();
        final EventBus<Event> bus = component.gameStoreProvider.get();
        final EventBus<EventSource> userBus = component.userStoreProvider.get();
        final AssetStore device = component.deviceInfoProvider.get();
        final AssetManager assets = new AssetManager();
        final SpriteBatch batch = new SpriteBatch();
        backgroundStage = new Stage(new ExtendViewport(1080, 1080), batch);

        final SimpleCache<Stage> stageCache = new SimpleCache<>();
        final UiFactory[] ui = new UiFactory[1];
        ui[0] = new UiFactory(loggers, new FontSet(), assets, userBus, device, bus, new UiHelper(),
                new theming.LocalScreen(ThemeColors.standard()),
                new MenuItem(() -> loggers, () -> bus, () -> assets, () -> ui[0], () -> userBus),
                new Overlay(false), new ProviderFactory(new ModuleHolder()), stageCache);
        final Localizer translator = new LocalizedStrings(
                new BundleList(ImmutableList.of("board_common"), null), new StringLoader(), Locale.getDefault());

        game = component.gameProvider.get();
        game.reset();
        final ShogiGameController controller = new ShogiGameController(loggers, game);
        final PieceImageNamer namer = new PieceImageNamer();

        context = new board.screen.LocalScreen<>();
        final board.screen.LocalScreen<ShogiPieceType, Cell, Dimension, ShogiPieceMove> c = context;
        c.loggerFactory = loggers;
        c.batch = batch;
        c.assetManager = assets;
        c.eventBus = bus;
        c.touchBus = bus;
        c.translator = translator;
        c.dialogs = new UiMessenger(component.activityProvider.get(), component.executorProvider.get());
        c.taskRunner = new SafeRunner(loggers, (operation, e) -> { });
        c.delayedTasks = ticker;
        c.licenseType = component.licenseProvider.get();
        c.binderFactory = size -> new BoardBinder(game, namer, translator, ui[0].createBodyLabel(""),
                ui[0].createBodyLabel(""));
        c.boardFactory = dimension -> new BoardActor<>(loggers, assets, dimension, 1);
        c.dimensionProvider = game::getDimension;
        c.skinProvider = () -> new BoardSkin<>("shogiBoardWood.png");
        c.matchClock = new MatchClock<>(new MatchState(game::getCurrentSide, side -> { }), ticker, () -> false);
        c.session = new GameSession<>(c.matchClock, bus, loggers.getLogger(GameSession.class),
                new GameSession.History(() -> game.moves));
        c.initialSettings = TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.values()[0]);
        c.settings.set(c.initialSettings);
        c.gameLoader = new GameLoader<>(loggers.getLogger(GameLoader.class),
                (settings, isEndMode) -> c.settings.set(settings),
                settings -> {
                    game.reset();
                    c.gameOver.set(false);
                    c.startupState.set(settings);
                    if (c.boardInput != null) {
                        c.boardInput.choosing = false;
                        c.boardInput.setSelected(null);
                    }
                },
                new AutosaveStore<>(data -> null, key -> null, loggers.getLogger(AutosaveStore.class)),
                data -> null);
        c.undoManager = new UndoManager<>(() -> new GameRecord(c.settings.get()),
                new SimpleCache<>(), () -> c.settings.get().isHuman(game.getCurrentSide()), game::undo,
                () -> false, () -> { }, () -> c.binder.get().refresh());
        c.undoManager.stateHolder.set(new UndoManager.UndoState(() -> game.getOutcome().isFinished()));
        c.serializer = new GameSerializer<>(() -> "autosave", () -> new byte[0]);
        c.notationFormat = new StatusProvider(game);
        c.soundSettings = new SoundSettings(Gdx.app.getPreferences("settings"));
        c.upsellManager = new UpsellManager(new SimpleCache<>(), () -> false, new SimpleCache<>(), translator,
                () -> stage);
        c.upsellManager.purchases.set(false);
        c.upsellManager.directPurchase.set(false);
        c.profileConfig = component.splashDataProvider.get();
        c.profileScreenFactory = new SplashFactory(() -> loggers, () -> assets);
        c.gameScreenFactory = (MainScreenFactory) new MainScreenFactoryProvider(() -> loggers,
                component.platformProvider, component.licenseProvider, () -> ui[0], game::getDimension,
                () -> new ThemeSettings("shogiBoardWood.png", "background.jpg"), () -> bus,
                () -> new BoardTheme.Options(new GridSize(0, 0)), () -> new PieceSetOptions(2000, 20),
                new MainScreenBuilderProvider(() -> loggers, TransformerProvider.InstanceHolder.instance,
                        component.deviceInfoProvider),
                () -> new ConfigFlags(true), () -> new LaunchOptions(0), () -> new Overlay(false),
                component.deviceInfoProvider).get();

        final WidgetFactory widgets = new WidgetFactory(ui[0]);
        final UiSkin skin = new UiSkin(translator);
        final MainScreen.Relayouter relayouter = c.gameScreenFactory.relayouterProvider.get();
        final Dimension dimension = game.getDimension();
        c.menuScreenFactory = new MenuScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.onlineScreenFactory = new WidgetProviders(() -> translator, () -> ui[0]);
        c.historyScreenFactory = new HistoryScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.twoPlayerSetupFactory = new TwoPlayerSetupFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.saveLoadScreenFactory = new SaveLoadScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.statsScreenFactory = new StatsScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.analysisScreenFactory = new AnalysisScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.scoreboardScreenFactory = new SetupProviderFactory(() -> ui[0], () -> translator, component.platformProvider,
                () -> new ProfileService(c.gameServices));
        c.onlineMenuFactory = new OnlineMenuScreenFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.themeChooserFactory = new ThemeChooserFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.boardChooserFactory = new BoardChooserFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.pieceSetChooserFactory = new PieceSetChooserFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.soundSetChooserFactory = new SoundSetChooserFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.avatarChooserFactory = new AvatarChooserFactory(widgets, skin, loggers, bus, assets, component.purchaseManagerProvider.get(), dimension, relayouter);
        c.statsScreenFactory.gameServices = c.gameServices;
        c.onePlayerSetupFactory = (gc, size) -> new SetupScreen("OnePlayerSetup");
        c.tutorialConfig = new TutorialConfig(true, false);
        c.replayScreenFactory = SlideshowProvider.provideSlideshowFactory(new ViewModule(),
                new ScreenFactory2(() -> loggers, () -> assets, () -> ui[0], Locale::getDefault));
        c.customScreenFactory = (gc, size) -> null;

        stage = new GameBoardStage<>(c, new ExtendViewport(1080, 1080), dimension, new Margins(0, 0, 0, 0),
                backgroundStage);
        final ButtonFactory buttons = new ButtonFactory();
        c.boardInput = new BoardInput<>(game, controller, c.binder.get(), c.gameOver,
                (pieces, onPick) -> new TileSet(pieces, piece -> namer.format((ShogiPieceType) piece),
                        loggers.getLogger(TileSet.class), assets, buttons, onPick));
        c.boardInput.screens = stage;
        stage.setBoardStyle("shogiBoardWood.png");
        stageCache.set(stage);
        challenges = new ChallengeController(bus, () -> stage::startGame, c.settings::get,
                (DailyChallengeRepo) new ModuleProvider(component.challengeConfig, 4).get());
        if (stage.profileScreen != null) {
            stage.setScreen(stage.profileScreen);
        }

        Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(stage), stage));
        // The build has gdx-controllers' core only, not its Android backend: the core's stub
        // manager serves, and no controller is ever connected.
        Controllers.preferredManager = ControllerManagerStub.class.getName();
        Controllers.addListener(stage);
    }

    @Override
    public void resize(int width, int height) {
        backgroundStage.getViewport().update(width, height, true);
        stage.getViewport().update(width, height, true);
        stage.updateLayout();
    }

    /**
     * The first frame starts the game: the splash gives way to the game screen.
     */
    @Override
    public void render() {
        if (!initialized) {
            initialized = true;
            stage.initialize();
        }
        final float delta = Gdx.graphics.getDeltaTime();
        ticker.update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        backgroundStage.getViewport().apply();
        backgroundStage.act(delta);
        backgroundStage.draw();
        stage.getViewport().apply();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {
        context.eventBus.post(new PauseEvent());
    }

    @Override
    public void resume() {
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
        return stage;
    }
}
