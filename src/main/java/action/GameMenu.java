/*
 * A holder class that cannot be instantiated. Its nested Listener only passes its enabled flag to
 * the editor option it extends.
 */
package action;

import app.action.ActionSet;

/**
 * The new-game page's option as its factory names it.
 */
public final class GameMenu {
    private GameMenu() {
    }

    public static class Listener extends ActionSet.EditorOption {
        public Listener(boolean enabled) {
            super(enabled);
        }
    }
}
