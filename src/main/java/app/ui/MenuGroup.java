/*
 * Holds one menu section: a title, a subtitle and an ordered, mutable list of entries. Each entry
 * pairs a display label with the Runnable to run. The list starts empty and callers append to it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MenuGroup {
    public final String title;
    public final String subtitle;
    public final List<MenuEntry> items = new ArrayList<>();

    public MenuGroup(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public static class MenuEntry {
        public final String label;
        public final Runnable action;

        public MenuEntry(String label, Runnable action) {
            this.label = label;
            this.action = action;
        }
    }
}
