/*
 * Holds only the event bus that the user's data changes go to, fixed at construction.
 */
package profile;

import events.EventBus;
import events.EventSource;

/**
 * The user's data and the bus its changes and activity results go to.
 */
public class ProfileData {
    public final EventBus<EventSource> events;

    public ProfileData(EventBus<EventSource> events) {
        this.events = events;
    }
}
