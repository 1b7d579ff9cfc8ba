/*
 * Eight grid steps, each a row delta and a column delta in the range -1 to 1, grouped into
 * orthogonal, diagonal and full lists. Example: DOWN_LEFT from row 3, column 4 reaches row 2,
 * column 3.
 */
package geometry;

import java.util.List;

/**
 * A step on a grid. UP adds one to the row, RIGHT one to the column.
 */
public enum Direction {
  UP(1, 0),
  DOWN(-1, 0),
  LEFT(0, -1),
  RIGHT(0, 1),
  UP_LEFT(1, -1),
  UP_RIGHT(1, 1),
  DOWN_LEFT(-1, -1),
  DOWN_RIGHT(-1, 1);

  /**
   * List.of makes these lists unmodifiable.
   */
  public static final List<Direction> ORTHOGONALS = List.of(UP, DOWN, LEFT, RIGHT);
  public static final List<Direction> DIAGONALS = List.of(UP_LEFT, UP_RIGHT, DOWN_LEFT, DOWN_RIGHT);
  /**
   * Follows declaration order: the four orthogonals first, then the four diagonals.
   */
  public static final List<Direction> ALL = List.of(values());

  private final int rowDelta;
  private final int columnDelta;

  Direction(int rowDelta, int columnDelta) {
    this.rowDelta = rowDelta;
    this.columnDelta = columnDelta;
  }

  public int getRowDelta() {
    return rowDelta;
  }

  public int getColumnDelta() {
    return columnDelta;
  }
}
