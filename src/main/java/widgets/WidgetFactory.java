package widgets;

import app.ui.UiFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class WidgetFactory {
    public final UiFactory ui;

    public WidgetFactory(UiFactory ui) {
        this.ui = ui;
    }

    public Label createLabel(String text) {
        return ui.createBodyLabel(text);
    }
}
