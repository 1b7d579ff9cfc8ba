package app.screen;

import app.grid.GridSize;

/**
 * Returns the same grid object with no copy.
 */
public class IdentityTransformer implements BoardTransform {
    @Override
    public GridSize apply(GridSize grid) {
        return grid;
    }
}
