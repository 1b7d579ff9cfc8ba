/*
 * An ImageButton that stores a caption string; the constructor only keeps it and adds no actor for
 * it.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * An image button; label is an optional caption under the image (may be null).
 */
public class IconButton extends ImageButton {
    public final String label;

    public IconButton(ImageButtonStyle style, String label) {
        super(style);
        this.label = label;
    }
}
