/*
 * Mutable screen layout: both fields start as zero values and are replaced as a whole.
 */
package geometry;

import app.geometry.Dimensions;

import grid.GridOffset;

/**
 * Cell size of the board on screen and the grid's shift in half cells.
 */
public class BoardLayout {
    /**
     * Until it is set, a layout reads as zero-sized with no shift.
     */
    public Dimensions cellSize = new Dimensions(0, 0);
    public GridOffset offset = new GridOffset(0, 0);
}
