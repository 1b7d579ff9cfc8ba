/*
 * Static helper that hands a raw button list and the wrap flag straight to FocusNavigation.chain.
 */
package app.widget;

import java.util.List;

import widget.FocusNavigation;

/**
 * A row of menu buttons that focus moves along.
 */
public final class ButtonGroups {
    private ButtonGroups() {
    }

    public static void group(List buttons, boolean wrap) {
        FocusNavigation.chain(buttons, wrap);
    }
}
