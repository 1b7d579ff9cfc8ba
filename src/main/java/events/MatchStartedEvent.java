/*
 * Carries untyped match details, stored as given, and always reports the MATCH_STARTED type.
 */
package events;

/**
 * Told on the board stage's bus.
 */
public class MatchStartedEvent implements Event {
    public final Object details;

    public MatchStartedEvent(Object details) {
        this.details = details;
    }

    @Override
    public EventType getType() {
        return EventType.MATCH_STARTED;
    }
}
