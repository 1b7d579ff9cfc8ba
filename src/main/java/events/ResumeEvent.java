/*
 * An event with no payload; it reports ACTION, so its type alone cannot tell it from PauseEvent.
 */
package events;

/**
 * The app came back to the foreground.
 */
public class ResumeEvent implements Event {

    public ResumeEvent() {
    }

    @Override
    public EventType getType() {
        return EventType.ACTION;
    }
}
