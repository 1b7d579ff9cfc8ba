package events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Runs each delivery on the executor, one task per matching handler.
 */
public class ExecutorEventBus<E> implements EventBus<E> {
    public final Executor executor;
    public final List<Subscription<E>> subscriptions = new CopyOnWriteArrayList<>();
    public final Map<String, List<Consumer<Object>>> topics = new ConcurrentHashMap<>();

    public ExecutorEventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void subscribe(Subscription<E> subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void subscribe(String topic, Consumer<Object> handler) {
        topics.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
    }

    @Override
    public void post(E event) {
        for (Subscription<E> subscription : subscriptions) {
            if (subscription.filter.test(event))
                executor.execute(() -> subscription.handler.accept(event));
        }
    }

    @Override
    public void post(String topic, Object value) {
        List<Consumer<Object>> handlers = topics.get(topic);
        if (handlers == null)
            return;
        for (Consumer<Object> handler : handlers)
            executor.execute(() -> handler.accept(value));
    }
}
