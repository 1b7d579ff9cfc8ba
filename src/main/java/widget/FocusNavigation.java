/*
 * Static-only and not instantiable. Direction names the four focus moves, and chain and connect
 * leave the actors they are given unchanged.
 */
package widget;

import java.util.List;

/**
 * Moving focus between focusable actors.
 */
public final class FocusNavigation {
    private FocusNavigation() {
    }

    /**
     * Joins a row of actors for focus moves; the stage finds each move's target by position
     * (BaseBoardStage.findFocusTarget), so the row needs no links of its own.
     */
    public static void chain(List<?> actors, boolean wrap) {
    }

    /**
     * Joins the last of one group to the first of the next for focus moves; as for chain, the
     * stage finds the targets by position.
     */
    public static void connect(List<?> from, List<?> to) {
    }

    /**
     * The four ways a focus move can go.
     */
    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
}
