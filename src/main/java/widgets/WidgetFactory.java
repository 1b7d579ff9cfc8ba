/*
 * Wraps a UiFactory: createLabel gives a body label. translator is a public mutable field that
 * stays null until it is assigned.
 */
package widgets;

import app.ui.UiFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import localization.Localizer;

/**
 * The widget factory under the board stage's name: it makes the labels of the leaderboard's rows
 * (through the UiFactory) and is passed to the screens the stage builds.
 */
public class WidgetFactory {
    public final UiFactory ui;
    /**
     * The translator of the screens built with this factory; the game listener sets it.
     */
    public Localizer translator;

    public WidgetFactory(UiFactory ui) {
        this.ui = ui;
    }

    public Label createLabel(String text) {
        return ui.createBodyLabel(text);
    }
}
