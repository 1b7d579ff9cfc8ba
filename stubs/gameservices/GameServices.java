package gameservices;

import app.save.SaveSlot;

import leaderboards.LeaderboardId;

/**
 * Stands in for the game services (sign-in, leaderboards, achievements, saved games, online
 * play), which no package registry serves. The player is never signed in; each call is recorded.
 */
public class GameServices {
    public final java.util.List<String> calls = new java.util.ArrayList<>();

    /**
     * The platform has leaderboards, so the board stage builds its leaderboard screen; it stays
     * empty while no one is signed in.
     */
    public boolean isScoreboardSupported() {
        return true;
    }

    public boolean isSignedIn() {
        return false;
    }

    /**
     * The signed-in player's name; no one is signed in here.
     */
    public String playerName() {
        return "";
    }

    /**
     * The signed-in player's score on a leaderboard; no one is signed in here.
     */
    public long score(LeaderboardId id) {
        calls.add("score " + id);
        return 0;
    }

    public void openSnapshot(SaveSlot request) {
        calls.add("openSnapshot");
    }

    public void playOnline() {
        calls.add("playOnline");
    }

    public void showAchievements() {
        calls.add("showAchievements");
    }

    /**
     * The player's account page.
     */
    public void showAccount() {
        calls.add("showAccount");
    }

    public void showAllLeaderboards() {
        calls.add("showAllLeaderboards");
    }

    public void showInvitations() {
        calls.add("showInvitations");
    }

    public void showLeaderboard(LeaderboardId id, boolean isDaily) {
        calls.add("showLeaderboard " + id);
    }

    public void showLeaderboardById(String id, boolean isDaily) {
        calls.add("showLeaderboardById " + id);
    }

    public void showSavedGames() {
        calls.add("showSavedGames");
    }

    public void showStats() {
        calls.add("showStats");
    }
}
