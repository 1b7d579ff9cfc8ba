/*
 * A Runnable that picks its action by id. Id 6 asks the screen's game to show all leaderboards,
 * and any other id does nothing when run.
 */
package app.leaderboard;

import app.screen.MainScreen;

/**
 * The game screen's leaderboard button, by id.
 */
public final class LeaderboardAction implements Runnable {
    public final MainScreen screen;
    public final int id;

    public LeaderboardAction(MainScreen screen, int id) {
        this.screen = screen;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
                screen.game.showAllLeaderboards();
                break;
            default:
                break;
        }
    }
}
