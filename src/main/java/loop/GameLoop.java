/*
 * Holds the eleven services the game loop is built from: logging, analytics, player storage,
 * leaderboards, an event bus, progress, tutorial, save game, a lazy provider, the move scheduler
 * and reward state. The constructor stores each argument in a public field, the fields stay
 * writable afterwards, and nothing in this class reads them, so every use lies with code that
 * reaches into the fields. The generic parameters are wildcards, so any bus, save game or reward
 * state fits.
 */
package loop;

import events.EventBus;
import gameplay.RewardState;
import gameplay.TutorialState;
import gamestate.SaveGame;
import input.Scheduler;
import javax.inject.Provider;
import logging.LoggerFactory;
import progress.ProgressTracker;
import ranking.LeaderboardClient;
import storage.PlayerRepository;
import tracking.AnalyticsClient;

/**
 * The game loop: the parts it is built from; only passed along.
 */
public class GameLoop<T> {
    public LoggerFactory loggerFactory;
    public AnalyticsClient analyticsClient;
    public PlayerRepository playerRepository;
    public LeaderboardClient leaderboardClient;
    public EventBus<?> eventBus;
    public ProgressTracker progressTracker;
    public TutorialState tutorialState;
    public SaveGame<?> saveGame;
    /**
     * A javax.inject Provider: whatever it supplies is obtained only when its get() is called.
     */
    public Provider<?> lazyProvider;
    public Scheduler scheduler;
    public RewardState<?> rewardState;

    public GameLoop(LoggerFactory loggerFactory, AnalyticsClient analyticsClient,
            PlayerRepository playerRepository, LeaderboardClient leaderboardClient, EventBus<?> eventBus,
            ProgressTracker progressTracker, TutorialState tutorialState, SaveGame<?> saveGame,
            Provider<?> lazyProvider, Scheduler scheduler, RewardState<?> rewardState) {
        this.loggerFactory = loggerFactory;
        this.analyticsClient = analyticsClient;
        this.playerRepository = playerRepository;
        this.leaderboardClient = leaderboardClient;
        this.eventBus = eventBus;
        this.progressTracker = progressTracker;
        this.tutorialState = tutorialState;
        this.saveGame = saveGame;
        this.lazyProvider = lazyProvider;
        this.scheduler = scheduler;
        this.rewardState = rewardState;
    }
}
