/*
 * Adds nothing to EventChannel; the event bus and scheduler pass to its constructor unchanged and
 * in order.
 */
package screens;

import app.scheduling.Scheduler;
import app.screen.EventChannel;

import events.Event;
import events.EventBus;

/**
 * The board stage's name for the menu's event channel.
 */
public class VersionInfo extends EventChannel {
    public VersionInfo(EventBus<Event> eventBus, Scheduler scheduler) {
        super(eventBus, scheduler);
    }
}
