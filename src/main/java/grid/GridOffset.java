/*
 * Immutable row and column shift, both counted in half cells.
 */
package grid;

/**
 * A grid's shift in half cells.
 */
public class GridOffset {
    public final int rowOffset;
    public final int columnOffset;

    public GridOffset(int rowOffset, int columnOffset) {
        this.rowOffset = rowOffset;
        this.columnOffset = columnOffset;
    }
}
