package sound;

/**
 * A log of events; only passed along.
 */
public class EventLog<T> {
}
