/*
 * A mutable scoreboard row whose fields start at 0, 0 and null.
 */
package screens;

/**
 * One row of a scoreboard: the player's rank, score and name.
 */
public class LeaderboardEntry {
    public int rank;
    public long score;
    public String name;
}
