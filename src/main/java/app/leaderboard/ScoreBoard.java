/*
 * Holds only the nested Listener callback interface and keeps no state of its own.
 */
package app.leaderboard;

/**
 * A leaderboard.
 */
public final class ScoreBoard {

  /**
   * Told when the leaderboard changes.
   */
  public interface Listener {
    void onChanged();
  }
}
