/*
 * A holder class that cannot be instantiated. It holds the editor option, whose enabled flag is
 * fixed at construction; GameMenu.Listener extends it.
 */
package app.action;

/**
 * Options of the new-game page.
 */
public final class ActionSet {
    private ActionSet() {
    }

    /**
     * Whether the new-game page offers the board editor.
     */
    public static class EditorOption {
        public final boolean enabled;

        public EditorOption(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
