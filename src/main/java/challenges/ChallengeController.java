package challenges;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import daily.DailyChallengeRepo;
import events.Event;
import events.EventBus;
import game.GameLoader;

/**
 * The daily challenge: where its game is started, the settings it starts from, the bus it tells
 * and the game services' challenge store.
 */
public class ChallengeController {
    public final EventBus<Event> eventBus;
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
     * A value looked up when it is needed.
     */
    public interface Source<T> {
        T obtain();
    }
}
