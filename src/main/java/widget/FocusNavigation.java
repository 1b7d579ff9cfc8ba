package widget;

/**
 * Moving focus between focusable actors.
 */
public final class FocusNavigation {
    private FocusNavigation() {
    }

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
}
