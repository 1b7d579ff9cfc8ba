/*
 * Holds the daily challenge's collaborators: the event bus it posts to, two Sources for the game
 * starter and the starting settings, and the challenge repository. The four-argument constructor
 * sets all of them; the eleven-argument one keeps only the bus, so in that form gameStarter,
 * settingsFactory and repository are null and code using them must check first.
 */
package challenges;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import daily.DailyChallengeRepo;
import events.Event;
import events.EventBus;
import game.GameLoader;
import board.screen.NetworkClient;
import cache.SimpleCache;
import app.services.ThemeSettings;
import game.AccountService;
import java.util.concurrent.Executor;
import services.ConfigProvider;
import version.VersionChecker;

/**
 * The daily challenge: where its game is started, the settings it starts from, the bus it tells
 * and the game services' challenge store.
 */
public class ChallengeController {
    public final EventBus<Event> eventBus;
    /**
     * Kept as a Source, so the starter is looked up when it is needed rather than when the
     * controller is built.
     */
    public final Source<GameLoader.Starter> gameStarter;
    public final Source<TwoPlayerBoardGameSettings> settingsFactory;
    public final DailyChallengeRepo repository;

    public ChallengeController(EventBus<Event> eventBus, Source<GameLoader.Starter> gameStarter,
            Source<TwoPlayerBoardGameSettings> settingsFactory, DailyChallengeRepo repository) {
        this.eventBus = eventBus;
        this.gameStarter = gameStarter;
        this.settingsFactory = settingsFactory;
        this.repository = repository;
    }

    /**
     * The form core/ComponentProvider builds, from eleven parts; of them this controller keeps
     * only the bus, and its game starter, settings and challenge store stay unset.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChallengeController(Executor executor, VersionChecker versionChecker, SimpleCache challengeCache,
            EventBus eventBus, NetworkClient networkClient, AccountService accountService,
            ConfigProvider configProvider, ThemeSettings themeSettings, ChallengeService challengeService,
            ChallengeRepository challengeRepository, ChallengeUi challengeUi) {
        this(eventBus, null, null, null);
    }

    /**
     * A value looked up when it is needed.
     */
    public interface Source<T> {
        /**
         * Called on each lookup; nothing here caches the result.
         */
        T obtain();
    }
}
