/*
 * Plays the computer's moves. onTurn checks that no move is already pending, that an engine
 * factory is set and that it is the computer's turn, then schedules play on the ticker with no
 * delay. play clears the pending flag and checks the turn again. It then creates a fresh engine at
 * the settings' difficulty, asks it for a move given the controller, the side and the match's
 * remaining time, and hands that move to the board input. engines and input are assigned after
 * construction. Only engines is checked, so input must also be set before play runs.
 */
package game;

import ai.Engine;
import ai.EngineFactory;

import app.provider.ShogiGame;
import app.provider.ShogiGameController;

import cache.SimpleCache;

import clock.MatchState;
import clock.Ticker;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import input.BoardInput;

/**
 * The computer's side of a one-player game: when the side to move is the computer's, the next
 * frame asks the engine factory for an engine at the game's difficulty and plays its move.
 */
public class ComputerPlayer {
    public final ShogiGame game;
    public final ShogiGameController controller;
    public final SimpleCache<TwoPlayerBoardGameSettings> settings;
    public final SimpleCache<Boolean> gameOver;
    public final MatchState match;
    public final Ticker ticker;
    public EngineFactory engines;
    public BoardInput<?> input;
    /**
     * True while a play is scheduled, so repeated onTurn calls before the next frame queue only
     * one move.
     */
    public boolean thinking;

    public ComputerPlayer(ShogiGame game, ShogiGameController controller,
            SimpleCache<TwoPlayerBoardGameSettings> settings, SimpleCache<Boolean> gameOver, MatchState match,
            Ticker ticker) {
        this.game = game;
        this.controller = controller;
        this.settings = settings;
        this.gameOver = gameOver;
        this.match = match;
        this.ticker = ticker;
    }

    /**
     * Whether the side to move is the computer's.
     */
    public boolean isComputerTurn() {
        // A null game-over value counts as not over; only Boolean.TRUE ends the computer's turn.
        return settings.get().isAI(game.getCurrentSide()) && !Boolean.TRUE.equals(gameOver.get());
    }

    /**
     * Called when a game starts and after each move: on the computer's turn its move is queued for
     * the next frame.
     */
    public void onTurn() {
        if (!thinking && engines != null && isComputerTurn()) {
            thinking = true;
            ticker.schedule(this::play, 0f);
        }
    }

    public final void play() {
        thinking = false;
        // Checked again because the game may have ended, or the turn passed, between scheduling
        // and this frame.
        if (!isComputerTurn()) {
            return;
        }
        GameSide side = game.getCurrentSide();
        // A new engine is created for every move, so no engine state carries over between moves.
        Engine engine = engines.create(settings.get().getDifficulty());
        PieceMove move = engine.chooseMove(controller, side, match.remaining);
        input.play(move);
    }
}
