/*
 * Holds one Runnable; nothing in this class runs it.
 */
package app.session;

/**
 * Runs a callback when the leaderboard changes.
 */
public final class LeaderboardAdapter {

  public final Runnable callback;

  public LeaderboardAdapter(Runnable callback) {
    this.callback = callback;
  }
}
