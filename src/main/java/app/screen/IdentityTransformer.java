package app.screen;

import board.BoardState;

/**
 * Returns the same state object with no copy.
 */
public class IdentityTransformer implements BoardTransform {
    @Override
    public BoardState apply(BoardState state) {
        return state;
    }
}
