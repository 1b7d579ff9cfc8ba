/*
 * Carries an untyped coordinate, stored as given, and reports the FOCUS type.
 */
package events;

/**
 * Told on the board stage's bus.
 */
public class FocusEvent implements Event {
    public final Object coordinate;

    public FocusEvent(Object coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public EventType getType() {
        return EventType.FOCUS;
    }
}
