/*
 * Keeps the current kind in a public, reassignable field, next to the event bus passed in at
 * construction.
 */
package app.theme;

import events.EventBus;
import events.EventSource;

/**
 * The theme kind now shown; a change is told on the bus as a ThemeChanged.
 */
public class ThemeState {
    public ThemeKind current;
    public final EventBus<EventSource> events;

    public ThemeState(ThemeKind current, EventBus<EventSource> events) {
        this.current = current;
        this.events = events;
    }
}
