package clock;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.function.Supplier;

/**
 * The running match: whose turn it is, whether the clock ticks, and the time profile.
 */
public class MatchState {
    public boolean ticking;
    public boolean paused;
    public int seconds;
    public final Supplier<GameSide> sideToMove;
    public final Surrender gameState;
    public TwoPlayerImmutableTimeProfile profile;

    public MatchState(Supplier<GameSide> sideToMove, Surrender gameState) {
        this.sideToMove = sideToMove;
        this.gameState = gameState;
    }

    public TwoPlayerImmutableTimeProfile timeProfile() {
        return profile;
    }

    /**
     * One second of play passes while the match is not paused.
     */
    public void tick() {
        if (!paused) {
            seconds++;
        }
    }

    public interface Surrender {
        void surrenderForSide(GameSide side);
    }
}
