/*
 * Bundles an event bus and a scheduler into one immutable holder, so that both can be passed
 * together.
 */
package app.screen;

import events.Event;
import events.EventBus;
import app.scheduling.Scheduler;

public class EventChannel {
    public final EventBus<Event> eventBus;
    public final Scheduler scheduler;

    public EventChannel(EventBus<Event> eventBus, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.scheduler = scheduler;
    }
}
