package daily;

/**
 * Stands in for the game services' daily challenge store: the leaderboard, the achievement and the
 * event name. It is never signed in, so it holds no scores.
 */
public class DailyChallengeRepo {
    public final String leaderboardId;
    public final String achievementId;
    public final String eventName;

    public DailyChallengeRepo(String leaderboardId, String achievementId, String eventName) {
        this.leaderboardId = leaderboardId;
        this.achievementId = achievementId;
        this.eventName = eventName;
    }
}
