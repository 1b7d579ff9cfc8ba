package app.screen;

/**
 * How the app was started; mode 2 adds the game screen's optional button.
 */
public class LaunchOptions {
    public final int mode;

    public LaunchOptions(int mode) {
        this.mode = mode;
    }
}
