package app.event;

/**
 * Registers events; only passed along.
 */
public class EventRegistry {
}
