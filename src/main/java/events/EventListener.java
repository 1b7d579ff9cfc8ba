/*
 * A callback called once for each delivered event, which arrives typed as Event.
 */
package events;

/**
 * Handles the events a subscription's filter lets through.
 */
public interface EventListener {
    void onEvent(Event event);
}
