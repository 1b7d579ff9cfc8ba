/*
 * An event with no payload, reported under the GAME_RESTARTED type.
 */
package events;

/**
 * The player asked to play again.
 */
public class PlayAgainEvent implements EventSource {
    @Override
    public EventType getType() {
        return EventType.GAME_RESTARTED;
    }
}
