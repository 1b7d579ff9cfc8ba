/*
 * libGDX click listener that hands every click to one Runnable.
 */
package input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Runs its action on each click.
 */
public class ClickHandler extends ClickListener {
    public final Runnable action;

    public ClickHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        action.run();
    }
}
