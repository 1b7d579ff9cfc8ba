/*
 * Maps the padded board grid to the grid whose proportions size the board.
 */
package app.screen;

import app.grid.GridSize;

public interface BoardTransform {
    GridSize apply(GridSize paddedGrid);
}
