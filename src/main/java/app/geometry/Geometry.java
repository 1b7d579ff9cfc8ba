/*
 * A static helper that puts a secondary button from the UiFactory on a table row of its own. It
 * sets the emphasized flag before the button is laid out.
 */
package app.geometry;

import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import widgets.ChoiceButton;

/**
 * Adds a menu button on its own row of a page.
 */
public final class Geometry {
    private Geometry() {
    }

    /**
     * The button spans 800 units, centred; emphasized makes it stand out.
     */
    public static ChoiceButton addCenteredButton(Table table, String text, UiFactory ui, Runnable action,
            boolean emphasized) {
        ChoiceButton button = ui.createSecondaryButton(text, action);
        button.options.emphasized = emphasized;
        // The cell has a fixed height of 130, whatever the button's preferred size.
        table.add(button).width(800).height(130).center();
        // Ending the row here makes the next cell start a new row. padTop gives that new row's
        // cells 20 units of space above them.
        table.row().padTop(20);
        return button;
    }
}
