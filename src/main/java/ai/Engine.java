package ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import rules.GameContext;

/**
 * A computer player at one strength: picks the move for a side of the game.
 */
public interface Engine {
    PieceMove chooseMove(GameContext context, GameSide side, TimeProfile timeProfile);
}
