/*
 * Runs one of two menu actions, picked by the id it was built with, against an owner object held
 * as a plain Object.
 */
package app.tasks;

import app.screen.DisplaySettings;
import app.screen.MenuScreen;

/**
 * The menu's stats and debug buttons, by id: 7 shows the player's stats, 8 the wallet's earn-coins
 * prompt.
 */
public final class LeaderboardAction implements Runnable {
    public final Object owner;
    public final int id;

    public LeaderboardAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        // The owner's type must match the id: id 7 casts it to MenuScreen and id 8 to
        // DisplaySettings, so a mismatched pair throws ClassCastException. Any other id does
        // nothing.
        switch (id) {
            case 7:
                ((MenuScreen) owner).navigator.showStats();
                break;
            case 8:
                ((DisplaySettings) owner).showEarnCoinsPrompt();
                break;
            default:
                break;
        }
    }
}
