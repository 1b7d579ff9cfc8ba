package gameservices;

import app.save.SaveSlot;

import leaderboards.LeaderboardId;

/**
 * Stands in for the game services (sign-in, leaderboards, achievements, saved games, online
 * play), which no package registry serves. The player is never signed in; each call is recorded.
 */
public class GameServices {
    public final java.util.List<String> calls = new java.util.ArrayList<>();

    public boolean isScoreboardSupported() {
        return false;
    }

    public boolean isSignedIn() {
        return false;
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
