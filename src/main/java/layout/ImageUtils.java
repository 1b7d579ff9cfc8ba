/*
 * A static helper that swaps the texture an Image shows.
 */
package layout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image helpers.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void setTexture(Image image, Texture texture) {
        // Wraps the whole texture in a new drawable, replacing whatever the image drew before.
        image.setDrawable(new TextureRegionDrawable(texture));
    }
}
