/*
 * An event with no payload; it reports PURCHASE for both buying and restoring.
 */
package events;

/**
 * The player's purchases changed (bought or restored).
 */
public class ProfileEvent implements EventSource {
    @Override
    public EventType getType() {
        return EventType.PURCHASE;
    }
}
