/*
 * A holder for the Calculator interface and the Result type, which carries margins as EdgeInsets.
 * It cannot be instantiated.
 */
package app.layout;

import app.geom.EdgeInsets;

/**
 * The margins kept free around the game's world.
 */
public final class WorldMargins {
    private WorldMargins() {
    }

    public interface Calculator {
        Result calculate();
    }

    public static final class Result {
        public final EdgeInsets insets;

        public Result(EdgeInsets insets) {
            this.insets = insets;
        }
    }
}
