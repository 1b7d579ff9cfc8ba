/*
 * Carries a leaderboard id of any object type under the LEADERBOARD type; the id is neither
 * checked nor converted.
 */
package events;

/**
 * Told on the board stage's bus.
 */
public class LeaderboardEvent implements Event {
    public final Object leaderboardId;

    public LeaderboardEvent(Object leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public EventType getType() {
        return EventType.LEADERBOARD;
    }
}
