package events;

/**
 * Marks an event on the second bus.
 */
public interface EventSource {
}
