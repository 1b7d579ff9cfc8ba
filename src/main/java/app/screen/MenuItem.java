package app.screen;

/**
 * One entry of a menu page: its label, what a click runs, and whether it is emphasized.
 */
public class MenuItem {
    public final String label;
    public final Runnable action;
    public final boolean style;

    public MenuItem(String label, Runnable action) {
        this(label, action, false);
    }

    public MenuItem(String label, Runnable action, boolean style) {
        this.label = label;
        this.action = action;
        this.style = style;
    }
}
