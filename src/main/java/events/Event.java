package events;

/**
 * An event on the main bus; its type tells listeners what happened.
 */
public interface Event {
    int getType();
}
