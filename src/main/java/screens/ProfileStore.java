package screens;

import app.screen.DisplaySettings;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class ProfileStore implements DisplaySettings {
    /**
     * The coin store of a later issue prompts here; until then there is no prompt to show.
     */
    @Override
    public void showEarnCoinsPrompt() {
    }

    /**
     * The coin balance; no coins until the coin store replaces this placeholder.
     */
    public int balance() {
        return 0;
    }
}
