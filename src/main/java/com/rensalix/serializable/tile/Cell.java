/*
 * Immutable board coordinate with value equality and a matching hash, so equal cells work as the
 * same key in hashed collections.
 */
package com.rensalix.serializable.tile;

import geometry.Direction;

/**
 * An immutable row and column; equal cells have equal row and column.
 */
public final class Cell implements Coordinate {
  private final int row;
  private final int column;

  private Cell(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public static Cell of(int row, int column) {
    return new Cell(row, column);
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  /**
   * The neighbouring cell one step in the direction; it may lie off the board.
   */
  public Cell apply(Direction direction) {
    // Adds the direction's row and column deltas with no bounds check; test the result with
    // Dimension.isValid.
    return new Cell(row + direction.getRowDelta(), column + direction.getColumnDelta());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Cell)) {
      return false;
    }
    Cell that = (Cell) o;
    return row == that.row && column == that.column;
  }

  @Override
  public int hashCode() {
    // Example: (2,3) hashes to 31*2+3 = 65.
    return 31 * row + column;
  }

  @Override
  public String toString() {
    // Prints as (row,column), for example (2,3).
    return "(" + row + "," + column + ")";
  }
}
