/*
 * Creates moves between two cells as deciding moves and reports that undo is not allowed. It also
 * gives the cell of the king in check, taken from the shared game state.
 */
package app.provider;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.tile.Cell;

import input.Scheduler;

public class ShogiMoveFactory implements Scheduler {

  @Override
  public boolean allowsUndo() {
    return false;
  }

  @Override
  public PieceMove createMove(Cell srcCell, Cell destCell) {
    return ShogiPieceMove.deciding(srcCell, destCell);
  }

  @Override
  public Cell getCell() {
    // Read from the state on each call, so it follows the position as moves are applied.
    return state.getCheckedKingCell();
  }

  public ShogiMoveFactory(ShogiGameState state) {
    this.state = state;
  }

  public final ShogiGameState state;
}
