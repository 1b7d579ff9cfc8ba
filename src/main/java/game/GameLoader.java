/*
 * Offers two entry points over pluggable parts. start logs the settings and hands them to the
 * Starter. restore first configures the board from the saved state's settings with end mode off,
 * then asks the Restorer to replay the state and returns its answer. The autosave store and the
 * state codec are held as public fields for callers.
 */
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
    public final Restorer<C, D, M> restorer;

    public GameLoader(Logger logger, Setup setup, Starter starter,
            AutosaveStore<TwoPlayerBoardGameState<C, D, M>> autosave,
            AutosaveStore.Codec<TwoPlayerBoardGameState<C, D, M>> stateCodec, Restorer<C, D, M> restorer) {
        this.logger = logger;
        this.setup = setup;
        this.starter = starter;
        this.autosave = autosave;
        this.stateCodec = stateCodec;
        this.restorer = restorer;
    }

    public void start(TwoPlayerBoardGameSettings settings, TwoPlayerMutableTimeProfile timeProfile, Match match,
            String avatar) {
        logger.debug("Start a game with settings %s", settings);
        starter.start(settings);
    }

    /**
     * Puts the saved game on the board under its settings; false when it cannot be replayed.
     */
    public boolean restore(TwoPlayerBoardGameState<C, D, M> state, Match match) {
        // Settings are applied before the restorer runs, so the replay happens on a board set up
        // for the saved game; end mode is always false on this path.
        setup.configure(state.getGameSettings(), false);
        // The restorer's answer is returned unchanged, and the board stays configured even when
        // the replay fails.
        return restorer.restore(state);
    }

    /**
     * Sets the board up for the given settings; the flag selects end mode.
     */
    public interface Setup {
        void configure(TwoPlayerBoardGameSettings settings, boolean isEndMode);
    }

    /**
     * Replays a saved state and reports whether that succeeded.
     */
    public interface Restorer<C, D, M> {
        boolean restore(TwoPlayerBoardGameState<C, D, M> state);
    }

    /**
     * Begins a fresh game under the given settings.
     */
    public interface Starter {
        void start(TwoPlayerBoardGameSettings settings);
    }
}
