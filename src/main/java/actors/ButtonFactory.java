/*
 * Wraps a texture in a region drawable for a new image button, and attaches a click listener that
 * runs the given action on each click.
 */
package actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Makes image buttons that run an action when clicked.
 */
public class ButtonFactory {
    public ImageButton createImageButton(Texture texture, Runnable onClick) {
        final ImageButton button = new ImageButton(new TextureRegionDrawable(texture));
        // ClickListener calls clicked only when a press is released over the button, so a press
        // dragged off the button runs nothing.
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick.run();
            }
        });
        return button;
    }
}
