/*
 * Pairs a filter predicate with a listener and an int delivery value. The two-argument constructor
 * sets delivery to 0, and the Runnable form wraps the runnable in a listener that ignores its
 * event.
 */
package events;

import java.util.function.Predicate;

/**
 * A listener with the filter that picks its events. A subscription made with a Runnable runs it
 * for each accepted event without looking at the event.
 */
public class Subscription {
    public final Predicate<Object> filter;
    public final EventListener handler;
    public final int delivery;

    public Subscription(Predicate<Object> filter, EventListener handler) {
        this(filter, handler, 0);
    }

    public Subscription(Predicate<Object> filter, EventListener handler, int delivery) {
        this.filter = filter;
        this.handler = handler;
        this.delivery = delivery;
    }

    public Subscription(Predicate<Object> filter, Runnable handler, int delivery) {
        this(filter, event -> handler.run(), delivery);
    }

    /**
     * Package-private, so only code in the events package can deliver. The cast means every event
     * that reaches a subscription must implement Event.
     */
    void deliver(Object event) {
        handler.onEvent((Event) event);
    }
}
