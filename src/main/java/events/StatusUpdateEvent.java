/*
 * An event with no payload, of the STATUS type; it names no widget and no field that changed.
 */
package events;

/**
 * Tells widgets that their state or text may have changed.
 */
public class StatusUpdateEvent implements EventSource {
    @Override
    public EventType getType() {
        return EventType.STATUS;
    }
}
