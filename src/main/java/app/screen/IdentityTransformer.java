package app.screen;

import app.grid.GridSize;

/**
 * Returns the same state object with no copy.
 */
public class IdentityTransformer implements BoardTransform {
    @Override
    public GridSize apply(GridSize state) {
        return state;
    }
}
