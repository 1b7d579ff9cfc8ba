package ranking;

/**
 * The leaderboard client; only passed along.
 */
public class LeaderboardClient {
}
