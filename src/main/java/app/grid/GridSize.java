/*
 * Immutable cell counts. toString puts rows first, so a grid of 9 rows and 10 columns prints as
 * 9x10.
 */
package app.grid;

/**
 * A size counted in board cells.
 */
public class GridSize {
    public final int rows;
    public final int columns;

    public GridSize(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public String toString() {
        return rows + "x" + columns;
    }
}
