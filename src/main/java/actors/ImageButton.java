/*
 * Adds a State holder with a checked flag to the libGDX image button; callers set and read the
 * flag themselves.
 */
package actors;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * An image button that keeps whether it is the marked choice.
 */
public class ImageButton extends com.badlogic.gdx.scenes.scene2d.ui.ImageButton {
    public final State state = new State();

    public ImageButton(Drawable image) {
        super(image);
    }

    public static class State {
        public boolean checked;
    }
}
