/*
 * Flat row-major array holding one Object per cell of a fixed dimension.
 */
package common;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * A value per cell of a dimension, null where none is set.
 */
public final class CellGrid {
  public final Dimension dimension;
  private final Object[] values;

  public CellGrid(Dimension dimension) {
    this.dimension = dimension;
    this.values = new Object[dimension.getSize()];
  }

  public Object get(Cell cell) {
    // The index is row*columns+column, so in a 3x4 grid (1,2) is slot 6; the cell must be valid
    // for the dimension.
    return values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()];
  }

  public void set(Cell cell, Object value) {
    values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()] = value;
  }
}
