/*
 * A holder class that cannot be instantiated. Its Options carry a single setting, the frame
 * padding in cells; GameApplication passes a GridSize of zero by zero.
 */
package app.board;

import app.grid.GridSize;

/**
 * How the board is framed on the game screen.
 */
public final class BoardTheme {
    private BoardTheme() {
    }

    public static class Options {
        /**
         * Cells of frame added around the grid when the board is sized.
         */
        public final GridSize padding;

        public Options(GridSize padding) {
            this.padding = padding;
        }
    }
}
