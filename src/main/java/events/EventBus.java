package events;

import java.util.function.Consumer;

/**
 * Delivers posted events to the subscriptions whose filter accepts them, and topic posts to the
 * handlers of that topic.
 */
public interface EventBus<E> {
    void subscribe(Subscription<E> subscription);

    void subscribe(String topic, Consumer<Object> handler);

    void post(E event);

    void post(String topic, Object value);
}
