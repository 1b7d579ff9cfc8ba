package leaderboards;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public enum LeaderboardId {
    TOTAL
}
