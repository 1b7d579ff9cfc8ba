/*
 * The caller chooses the type rather than it being fixed, so one class covers every move outcome.
 */
package events;

/**
 * A move on the board: made, capturing, giving check, or refused.
 */
public class MoveEvent implements EventSource {
    public final EventType type;

    public MoveEvent(EventType type) {
        this.type = type;
    }

    @Override
    public EventType getType() {
        return type;
    }
}
