/*
 * Joins the progress and unlock contracts and adds balance, a shortcut that returns whatever
 * getCoinBalance reports.
 */
package screens;

import app.screen.ProgressStore;
import app.screen.UnlockProgress;

/**
 * The coin wallet (DisplaySettings), under the name the board stage gives it.
 */
public interface ProfileStore extends ProgressStore, UnlockProgress {
    /**
     * The coin balance.
     */
    default int balance() {
        return getCoinBalance();
    }
}
