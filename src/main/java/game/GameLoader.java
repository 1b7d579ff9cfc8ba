package game;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import logging.Logger;

import multiplayer.Match;

import persistence.AutosaveStore;

/**
 * Starts a game under given settings, or restores a saved one.
 */
public class GameLoader<T, C, D, M> {
    public final Logger logger;
    public final Setup setup;
    public final Starter starter;
    public final AutosaveStore<TwoPlayerBoardGameState<C, D, M>> autosave;
    public final AutosaveStore.Codec<TwoPlayerBoardGameState<C, D, M>> stateCodec;

    public GameLoader(Logger logger, Setup setup, Starter starter,
            AutosaveStore<TwoPlayerBoardGameState<C, D, M>> autosave,
            AutosaveStore.Codec<TwoPlayerBoardGameState<C, D, M>> stateCodec) {
        this.logger = logger;
        this.setup = setup;
        this.starter = starter;
        this.autosave = autosave;
        this.stateCodec = stateCodec;
    }

    public void start(TwoPlayerBoardGameSettings settings, TwoPlayerMutableTimeProfile timeProfile, Match match,
            String avatar) {
        logger.debug("Start a game with settings %s", settings);
        starter.start(settings);
    }

    /**
     * Games are not restored yet: a state always fails.
     */
    public boolean restore(TwoPlayerBoardGameState<C, D, M> state, Match match) {
        return false;
    }

    public interface Setup {
        void configure(TwoPlayerBoardGameSettings settings, boolean isEndMode);
    }

    public interface Starter {
        void start(TwoPlayerBoardGameSettings settings);
    }
}
