/*
 * The bus contract. Subscribers register with a filter and posts reach the matching subscribers.
 * Sticky posts are also replayed to later subscribers, and tagged actions fire once, on the next
 * matching post.
 */
package events;

/**
 * Delivers each posted event to the subscriptions whose filter accepts it.
 */
public interface EventBus<E> {

    void subscribe(Subscription subscription);

    void post(E event);

    /**
     * Posts the event and keeps it, so a later subscription whose filter accepts it gets it too.
     * A sticky event replaces the one kept before it of the same class.
     */
    void postSticky(E event);

    /**
     * Runs the tagged action once, when the next event its tag accepts is posted.
     */
    void enqueue(TaggedEvent tagged);

    /**
     * Posts an event under a topic name; the topic takes no part in its delivery.
     */
    void post(String topic, Object event);
}
