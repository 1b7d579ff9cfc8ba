/*
 * Computes cell-to-cell offsets and, from them, the one-step direction along a straight or
 * diagonal line.
 */
package app.util;

import com.rensalix.serializable.tile.Cell;

import geometry.Direction;

/**
 * Offsets and lines between cells.
 */
public final class Geometry {
  private Geometry() {
  }

  public static Offset offset(Cell from, Cell to) {
    // Target minus source: from column 2, row 1 to column 5, row 4 gives dx 3, dy 3.
    return new Offset(to.getColumn() - from.getColumn(), to.getRow() - from.getRow());
  }

  /**
   * The direction that leads from one cell to the other along a row, a column or a diagonal;
   * null when they share no such line or are the same cell.
   */
  public static Direction direction(Cell from, Cell to) {
    Offset offset = offset(from, to);
    if (offset.dx == 0 && offset.dy == 0) {
      return null;
    }
    // When both steps are nonzero but of unequal size, as with dx 2, dy 1, no row, column or
    // diagonal joins the cells, so there is no direction.
    if (offset.dx != 0 && offset.dy != 0 && Math.abs(offset.dx) != Math.abs(offset.dy)) {
      return null;
    }
    // The signs reduce any distance to a single step, so dx 3, dy 3 becomes 1, 1. That step is
    // then matched against each direction's column and row deltas, and if Direction.ALL holds no
    // match the result is null.
    int dy = Integer.signum(offset.dy);
    int dx = Integer.signum(offset.dx);
    for (Direction direction : Direction.ALL) {
      if (direction.getRowDelta() == dy && direction.getColumnDelta() == dx) {
        return direction;
      }
    }
    return null;
  }
}
