package app.screen;

import app.event.Event2;
import app.event.EventBus;
import app.scheduling.Scheduler;

/**
 * Bundles the event bus with a scheduler so both are injected as one dependency.
 */
public class EventChannel {
    public final EventBus<Event2> eventBus;
    public final Scheduler scheduler;

    public EventChannel(EventBus<Event2> eventBus, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.scheduler = scheduler;
    }
}
