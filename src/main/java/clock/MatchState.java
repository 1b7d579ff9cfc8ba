/*
 * Clock state of a running match, advanced once per tick. tick counts the second unless the match
 * is paused, charges it to the side from sideToMove when remaining has a limit, reports a timeout
 * through Surrender, and then reschedules itself on the ticker.
 */
package clock;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import java.util.function.Supplier;

/**
 * The running match: whose turn it is, whether the clock ticks, and the time profile.
 */
public class MatchState {
    public boolean ticking;
    public boolean paused;
    public int seconds;
    /**
     * Asked on every tick, so each second goes to whoever is moving at that moment.
     */
    public final Supplier<GameSide> sideToMove;
    public final Surrender gameState;
    public TwoPlayerImmutableTimeProfile profile;
    /**
     * The time each side has left in the game being played; counted down while that side moves.
     */
    public TwoPlayerMutableTimeProfile remaining;
    /**
     * Runs the next tick a second later.
     */
    public Ticker ticker;

    public MatchState(Supplier<GameSide> sideToMove, Surrender gameState) {
        this.sideToMove = sideToMove;
        this.gameState = gameState;
    }

    public TwoPlayerImmutableTimeProfile timeProfile() {
        return profile;
    }

    /**
     * One second of play passes while the match is not paused. With a time limit the side to move
     * loses the second; at none left it loses the game.
     */
    public void tick() {
        if (!paused) {
            seconds++;
            if (remaining != null && remaining.hasTimeLimit()) {
                final GameSide side = sideToMove.get();
                final int left = remaining.getRemainingSeconds(side);
                // Example: at 2 seconds left the side drops to 1; at 1 it drops to 0 and
                // surrenders; at 0 nothing changes, so the surrender is reported only once.
                if (left > 0) {
                    remaining.setRemainingSeconds(side, left - 1);
                    if (left == 1) {
                        gameState.surrenderForSide(side);
                    }
                }
            }
        }
        // Rescheduled even while paused, so resuming needs no restart; with no ticker set, tick
        // runs only once.
        if (ticker != null) {
            ticker.schedule(this::tick, 1.0F);
        }
    }

    public interface Surrender {
        void surrenderForSide(GameSide side);
    }
}
