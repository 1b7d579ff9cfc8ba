/*
 * An event with no payload, reported under the SHARE type.
 */
package events;

/**
 * Something was shared.
 */
public class ShareEvent implements EventSource {
    @Override
    public EventType getType() {
        return EventType.SHARE;
    }
}
