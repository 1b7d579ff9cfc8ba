/*
 * An event with no payload; it reports ACTION, the same type as ResumeEvent.
 */
package events;

/**
 * The app went to the background.
 */
public class PauseEvent implements Event {

    public PauseEvent() {
    }

    @Override
    public EventType getType() {
        return EventType.ACTION;
    }
}
