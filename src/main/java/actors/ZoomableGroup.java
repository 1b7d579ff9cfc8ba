package actors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group that can be zoomed and panned about its centre.
 */
public class ZoomableGroup extends Group {
    public float zoom = 1.0F;
    public float panX;
    public float panY;

    /**
     * Transform is on only when zoom or pan differ from the identity. The origin moves against the
     * pan: with width 400 and panX 50, the origin's x is 200 − 50 = 150.
     */
    public void applyTransform() {
        setTransform(zoom != 1.0F || panX != 0 || panY != 0);
        setOrigin(getWidth() / 2 - panX, getHeight() / 2 - panY);
        setScale(zoom);
    }
}
