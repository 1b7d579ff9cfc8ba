package events;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A handler and the filter that picks the events it gets.
 */
public class Subscription<E> {
    public final Predicate<? super E> filter;
    public final Consumer<? super E> handler;

    public Subscription(Predicate<? super E> filter, Consumer<? super E> handler) {
        this.filter = filter;
        this.handler = handler;
    }
}
