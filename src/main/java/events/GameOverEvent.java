/*
 * Reports GAME_OVER with the finished game's settings and an Outcome that wraps the winner. The
 * constructor builds the Outcome, so callers pass only the side.
 */
package events;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

/**
 * The game ended under these settings; the outcome names the winner (null for a draw).
 */
public class GameOverEvent implements EventSource {
    public final TwoPlayerBoardGameSettings settings;
    public final Outcome outcome;

    public GameOverEvent(TwoPlayerBoardGameSettings settings, GameSide winner) {
        this.settings = settings;
        this.outcome = new Outcome(winner);
    }

    @Override
    public EventType getType() {
        return EventType.GAME_OVER;
    }

    /**
     * Holds only the winner side. A new Outcome is made for each event, so outcomes are never
     * shared between events.
     */
    public static class Outcome {
        public final GameSide winner;

        public Outcome(GameSide winner) {
            this.winner = winner;
        }
    }
}
