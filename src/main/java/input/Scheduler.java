/*
 * Builds moves from a pair of cells and says whether undo is allowed.
 */
package input;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * Turns the human player's taps into moves.
 */
public interface Scheduler {
  boolean allowsUndo();

  /**
   * Takes the from cell and the to cell in that order.
   */
  PieceMove createMove(Cell from, Cell to);

  /**
   * The cell to mark on the board, or null.
   */
  Cell getCell();
}
