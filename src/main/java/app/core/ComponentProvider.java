/*
 * Builds one of three controllers from eleven positional delegate providers, chosen by the integer
 * kind fixed at construction. Kind 0 builds a ShopController, kind 1 a ChallengeController, and
 * any other value a GameLoop. Each branch reads the fields in declaration order and casts each
 * result to the type that branch needs. The same field therefore carries a different dependency
 * depending on kind. A provider wired for one kind but used with another fails with
 * ClassCastException inside get().
 */
package app.core;

import javax.inject.Provider;

import com.badlogic.gdx.pay.PurchaseManager;

import java.util.concurrent.Executor;

import ads.AdManager;
import cache.SimpleCache;
import challenges.ChallengeController;
import challenges.ChallengeRepository;
import challenges.ChallengeService;
import challenges.ChallengeUi;
import events.EventBus;
import game.AccountService;
import localization.Localizer;
import logging.LoggerFactory;
import loop.GameLoop;
import input.Scheduler;
import board.screen.NetworkClient;
import app.platform.Platform;
import profile.ProfileStore;
import progress.ProgressTracker;
import ranking.LeaderboardClient;
import assets.AssetStore;
import services.ConfigProvider;
import app.config.SessionState;
import app.services.ThemeSettings;
import storage.PlayerRepository;
import gamestate.SaveGame;
import tracking.AnalyticsClient;
import gameplay.RewardState;
import gameplay.TutorialState;
import version.VersionChecker;

public final class ComponentProvider implements Provider {
    /**
     * Picks the branch in get(). 0 and 1 select the shop and challenge controllers, and every
     * other value, including negatives, falls through to the game loop branch.
     */
    public final int kind;
    public final Provider localizerProvider;
    public final Provider platformProvider;
    public final Provider executorProvider;
    public final Provider dispatcherProvider;
    public final Provider settingsProvider;
    public final Provider sessionProvider;
    public final Provider profileProvider;
    public final Provider purchaseProvider;
    public final Provider adProvider;
    public final Provider eventBusProvider;
    public final Provider cacheProvider;

    /**
     * Wiring is purely positional. Callers must pass providers in the order the chosen kind reads
     * them.
     */
    public ComponentProvider(Provider localizerProvider, Provider platformProvider, Provider executorProvider, Provider dispatcherProvider,
                             Provider settingsProvider, Provider sessionProvider, Provider profileProvider,
                             Provider purchaseProvider, Provider adProvider, Provider eventBusProvider,
                             Provider cacheProvider, int kind) {
        this.kind = kind;
        this.localizerProvider = localizerProvider;
        this.platformProvider = platformProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.purchaseProvider = purchaseProvider;
        this.adProvider = adProvider;
        this.eventBusProvider = eventBusProvider;
        this.cacheProvider = cacheProvider;
    }

    // kind selects which component is built from the eleven providers
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The localizer is fetched untyped and cast only at the constructor call, while
                // the other dependencies are cast as they are fetched. A wrong localizer type
                // therefore surfaces at the constructor call rather than here.
                Object localizer = this.localizerProvider.get();

                Platform platform = (Platform) this.platformProvider.get();
                Executor executor = (Executor) this.executorProvider.get();
                TaskRunner dispatcher = (TaskRunner) this.dispatcherProvider.get();
                // In this branch the settings slot must supply an AssetStore. It becomes the
                // ShopController settings field.
                AssetStore localeSettings = (AssetStore) this.settingsProvider.get();
                SessionState sessionState = (SessionState) this.sessionProvider.get();
                ProfileStore profileStore = (ProfileStore) this.profileProvider.get();
                PurchaseManager purchaseManager = (PurchaseManager) this.purchaseProvider.get();
                AdManager adManager = (AdManager) this.adProvider.get();
                EventBus eventBus = (EventBus) this.eventBusProvider.get();
                // The last slot's value goes in as the final constructor argument, which
                // ShopController stores as its SimpleCache of GameController.
                SimpleCache gameController = (SimpleCache) this.cacheProvider.get();

                return new ShopController(
                    (Localizer) localizer,
                    platform,
                    executor,
                    dispatcher,
                    localeSettings,
                    sessionState,
                    profileStore,
                    purchaseManager,
                    adManager,
                    eventBus,
                    gameController
                );

            // Kind 1 reuses the same eleven slots for challenge dependencies. The slot named
            // localizerProvider must supply an Executor and platformProvider a VersionChecker, and
            // so on down to cacheProvider supplying a ChallengeUi.
            case 1:
                Executor challengeExecutor = (Executor) this.localizerProvider.get();
                VersionChecker versionChecker = (VersionChecker) this.platformProvider.get();
                SimpleCache challengeCache = (SimpleCache) this.executorProvider.get();
                EventBus challengeEventBus = (EventBus) this.dispatcherProvider.get();
                NetworkClient networkClient = (NetworkClient) this.settingsProvider.get();
                AccountService accountService = (AccountService) this.sessionProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.profileProvider.get();
                ThemeSettings themeSettings = (ThemeSettings) this.purchaseProvider.get();
                ChallengeService challengeService = (ChallengeService) this.adProvider.get();
                ChallengeRepository challengeRepository = (ChallengeRepository) this.eventBusProvider.get();
                ChallengeUi challengeUi = (ChallengeUi) this.cacheProvider.get();

                // Arguments reach ChallengeController in exactly the slot order read above, so
                // reordering the reads or the constructor parameters misaligns every later
                // dependency.
                return new ChallengeController(challengeExecutor, versionChecker, challengeCache, challengeEventBus, networkClient,
                                               accountService, configProvider, themeSettings, challengeService,
                                               challengeRepository, challengeUi);

            // Every kind other than 0 and 1 lands here and builds a GameLoop. For example, the
            // first slot must supply a LoggerFactory and the fifth (settingsProvider) an EventBus.
            default:
                LoggerFactory loggerFactory = (LoggerFactory) this.localizerProvider.get();
                AnalyticsClient analyticsClient = (AnalyticsClient) this.platformProvider.get();
                PlayerRepository playerRepository = (PlayerRepository) this.executorProvider.get();
                LeaderboardClient leaderboardClient = (LeaderboardClient) this.dispatcherProvider.get();
                EventBus gameEventBus = (EventBus) this.settingsProvider.get();
                ProgressTracker progressTracker = (ProgressTracker) this.sessionProvider.get();
                TutorialState tutorialState = (TutorialState) this.profileProvider.get();
                SaveGame saveGame = (SaveGame) this.purchaseProvider.get();
                // adProvider is not resolved here. The provider itself goes to GameLoop, so
                // whether and when its get() runs is up to GameLoop.
                Provider lazyProvider = this.adProvider;
                Scheduler scheduler = (Scheduler) this.eventBusProvider.get();
                RewardState rewardState = (RewardState) this.cacheProvider.get();

                return new GameLoop<>(
                    loggerFactory,
                    analyticsClient,
                    playerRepository,
                    leaderboardClient,
                    gameEventBus,
                    progressTracker,
                    tutorialState,
                    saveGame,
                    lazyProvider,
                    scheduler,
                    rewardState
                );
        }
    }
}
