/*
 * The single call through which computer players are asked for a move; SearchEngine both
 * implements it and passes the call on to one.
 */
package ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import rules.GameContext;

/**
 * Finds a move for a side in a game, within the time the profile leaves it.
 */
public interface MoveEngine {
  PieceMove chooseMove(GameContext<?, ?, ?> context, GameSide side, TimeProfile timeProfile);
}
