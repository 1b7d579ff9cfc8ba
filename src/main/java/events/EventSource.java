package events;

/**
 * Marks an event of the second bus (status updates, purchases, sounds, shares).
 */
public interface EventSource extends Event {
}
