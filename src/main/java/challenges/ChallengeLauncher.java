package challenges;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import events.Event;
import events.EventBus;

/**
 * Starts the daily challenge: its owner holds the bus, the game starter and the settings.
 */
public class ChallengeLauncher {
    public final Owner owner;

    public ChallengeLauncher(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public final EventBus<Event> eventBus;
        public final Lazy<Starter> gameStarter;
        public final Lazy<TwoPlayerBoardGameSettings> settingsFactory;

        public Owner(EventBus<Event> eventBus, Lazy<Starter> gameStarter,
                Lazy<TwoPlayerBoardGameSettings> settingsFactory) {
            this.eventBus = eventBus;
            this.gameStarter = gameStarter;
            this.settingsFactory = settingsFactory;
        }
    }

    /**
     * A value made when first asked for.
     */
    public interface Lazy<T> {
        T obtain();
    }

    public interface Starter {
        void start(TwoPlayerBoardGameSettings settings);
    }
}
