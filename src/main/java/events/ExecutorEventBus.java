/*
 * Hands each post to the executor as a task that later runs deliver. Under the bus's lock, deliver
 * snapshots the subscriptions whose filters accept the event and removes the pending tagged
 * actions whose tags accept it. It then runs them outside the lock, subscriptions first. Sticky
 * events are kept one per class and replayed to each new subscriber whose filter accepts them. The
 * three collections are guarded by synchronizing on the bus itself.
 */
package events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The event bus: each post is delivered on the executor, to the subscriptions present then.
 */
public class ExecutorEventBus<E> implements EventBus<E> {
    public final Executor executor;
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<TaggedEvent> pending = new ArrayList<>();
    /**
     * The LinkedHashMap replays in the order the classes were first stored; replacing the event of
     * a class keeps that class's original position.
     */
    private final Map<Class<?>, Object> sticky = new LinkedHashMap<>();

    public ExecutorEventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void subscribe(Subscription subscription) {
        List<Object> kept;
        synchronized (this) {
            subscriptions.add(subscription);
            kept = new ArrayList<>(sticky.values());
        }
        for (Object event : kept) {
            if (subscription.filter.test(event)) {
                executor.execute(() -> subscription.deliver(event));
            }
        }
    }

    @Override
    public void post(E event) {
        // Filters are tested when the executor runs the task, not at post time, so a subscription
        // added before then still receives this event.
        executor.execute(() -> deliver(event));
    }

    @Override
    public void postSticky(E event) {
        synchronized (this) {
            // Only the newest event of each exact runtime class is kept for replay.
            sticky.put(event.getClass(), event);
        }
        post(event);
    }

    @Override
    public synchronized void enqueue(TaggedEvent tagged) {
        pending.add(tagged);
    }

    @Override
    public void post(String topic, Object event) {
        // The topic is never read, so delivery is the same as post(E), except that any object is
        // accepted.
        executor.execute(() -> deliver(event));
    }

    private void deliver(Object event) {
        List<Subscription> targets = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.filter.test(event)) {
                    targets.add(subscription);
                }
            }
            for (Iterator<TaggedEvent> it = pending.iterator(); it.hasNext(); ) {
                TaggedEvent tagged = it.next();
                if (tagged.tag.test(event)) {
                    // The action is removed while the lock is held, so it runs at most once even
                    // when several deliveries run at the same time.
                    it.remove();
                    actions.add(tagged.action);
                }
            }
        }
        // Handlers run after the lock is released, so a handler that subscribes or enqueues does
        // not change this delivery's targets.
        for (Subscription subscription : targets) {
            subscription.deliver(event);
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
