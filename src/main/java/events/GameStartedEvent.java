/*
 * An event with no payload whose type is always GAME_STARTED.
 */
package events;

/**
 * A game has started.
 */
public class GameStartedEvent implements EventSource {
    @Override
    public EventType getType() {
        return EventType.GAME_STARTED;
    }
}
