/*
 * Names the leaderboards; TOTAL is the only one.
 */
package leaderboards;

/**
 * The leaderboards that scores are read from.
 */
public enum LeaderboardId {
    TOTAL
}
