/*
 * A plain holder of four values stored as given. The duration is in seconds as a float, and no
 * range is checked for it here.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

/**
 * What the splash screen shows: its image, background colour and duration in seconds.
 */
public class SplashData {
    public final boolean enabled;
    public final String imagePath;
    public final Color background;
    public final float duration;

    public SplashData(boolean enabled, String imagePath, Color background, float duration) {
        this.enabled = enabled;
        this.imagePath = imagePath;
        this.background = background;
        this.duration = duration;
    }
}
