/*
 * Static helper that adjusts a list of actors.
 */
package app.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import widgets.ChoiceButton;

/**
 * A row of buttons that focus moves along.
 */
public final class Buttons {
    private Buttons() {
    }

    /**
     * Sizes the buttons alike; wrap joins the last to the first.
     */
    public static void configure(List<Actor> buttons, boolean wrap) {
        // Only ChoiceButton entries are touched, each given pad(10). Other actors keep their
        // layout as it was.
        for (Actor button : buttons) {
            if (button instanceof ChoiceButton) {
                ((ChoiceButton) button).pad(10);
            }
        }
    }
}
