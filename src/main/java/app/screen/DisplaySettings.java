package app.screen;

/**
 * The coin wallet the screens show and spend from.
 */
public interface DisplaySettings {
    void showEarnCoinsPrompt();
}
