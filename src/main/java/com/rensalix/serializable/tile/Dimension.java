/*
 * Immutable rows-by-columns board shape, made through the validating of factory. getSize and
 * isValid answer the DimensionType questions, and iteration lists every valid cell in row-major
 * order. Equality and hashing go by the two sizes, so two Dimensions built separately compare
 * equal.
 */
package com.rensalix.serializable.tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A board of rows by columns; cells from (0, 0) to (rows - 1, columns - 1) are valid. Iterating
 * gives every valid cell, row by row from row 0, each row from column 0.
 */
public final class Dimension implements DimensionType<Cell>, Iterable<Cell> {
  private final int numberOfRows;
  private final int numberOfColumns;

  private Dimension(int numberOfRows, int numberOfColumns) {
    this.numberOfRows = numberOfRows;
    this.numberOfColumns = numberOfColumns;
  }

  /**
   * Throws IllegalArgumentException unless both sizes are positive.
   */
  public static Dimension of(int numberOfRows, int numberOfColumns) {
    // Example: of(0, 8) throws, while of(8, 8) gives a board of 64 cells.
    if (numberOfRows <= 0 || numberOfColumns <= 0) {
      throw new IllegalArgumentException("Bad dimension " + numberOfRows + "x" + numberOfColumns);
    }
    return new Dimension(numberOfRows, numberOfColumns);
  }

  public int getNumberOfRows() {
    return numberOfRows;
  }

  public int getNumberOfColumns() {
    return numberOfColumns;
  }

  @Override
  public int getSize() {
    return numberOfRows * numberOfColumns;
  }

  @Override
  public boolean isValid(Cell cell) {
    // Bounds are half-open: on an 8x8 board (7,7) is valid, while (8,0) and (0,-1) are not.
    return cell.getRow() >= 0 && cell.getRow() < numberOfRows
        && cell.getColumn() >= 0 && cell.getColumn() < numberOfColumns;
  }

  @Override
  public Iterator<Cell> iterator() {
    // The whole list, rows*columns long, is built on each call, so a 19x19 board allocates 361
    // cells for every iteration.
    List<Cell> cells = new ArrayList<>(getSize());
    for (int row = 0; row < numberOfRows; row++) {
      for (int column = 0; column < numberOfColumns; column++) {
        cells.add(Cell.of(row, column));
      }
    }
    return cells.iterator();
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test also rejects null.
    if (!(o instanceof Dimension)) {
      return false;
    }
    Dimension that = (Dimension) o;
    return numberOfRows == that.numberOfRows && numberOfColumns == that.numberOfColumns;
  }

  @Override
  public int hashCode() {
    return 31 * numberOfRows + numberOfColumns;
  }

  @Override
  public String toString() {
    return numberOfRows + "x" + numberOfColumns;
  }
}
