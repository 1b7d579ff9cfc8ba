/*
 * Carries an untyped leaderboard id and reports SCORE_SUBMITTED, unlike LeaderboardEvent's
 * LEADERBOARD type.
 */
package events;

/**
 * Told on the board stage's bus.
 */
public class ScoreEvent implements Event {
    public final Object leaderboardId;

    public ScoreEvent(Object leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public EventType getType() {
        return EventType.SCORE_SUBMITTED;
    }
}
