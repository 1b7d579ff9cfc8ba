package geometry;

import app.ui.UiFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import widgets.ChoiceButton;

/**
 * Adds a menu page's buttons to its table, one to a row; an instance is one side's board layout
 * in the two-player presenter.
 */
public final class Geometry {
    public Geometry() {
    }

    public static ChoiceButton addMenuButton(Table table, String label, UiFactory ui, Runnable action, boolean emphasized) {
        ChoiceButton button = ui.createSecondaryButton(label, action);
        button.options.emphasized = emphasized;
        table.add(button).minWidth(400f).padTop(20f);
        table.row();
        return button;
    }
}
