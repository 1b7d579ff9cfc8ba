/*
 * Everything posted on the bus reports exactly one EventType.
 */
package events;

/**
 * An event on the main bus; its type tells listeners such as the sound handler what happened.
 */
public interface Event {
    EventType getType();
}
