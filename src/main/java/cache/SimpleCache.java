/*
 * Single-value holder with two kinds of callbacks: listeners stay registered and hear every set,
 * while posted actions run only once. set swaps the value and drains the posted queue under the
 * lock, then calls the listeners and after them the drained actions, all outside the lock.
 */
package cache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds one value that is set later. Listeners hear of every value set; a posted action runs once
 * with the value, at once when there is one, else when the next one is set.
 */
public class SimpleCache<T> {
    public T value;
    private final List<Consumer<? super T>> listeners = new ArrayList<>();
    private final List<Consumer<? super T>> posted = new ArrayList<>();

    public T value() {
        return value;
    }

    public T get() {
        return value;
    }

    public void set(T newValue) {
        List<Consumer<? super T>> waiting;
        synchronized (this) {
            value = newValue;
            waiting = new ArrayList<>(posted);
            posted.clear();
        }
        // Iterating over a copy lets a listener add listeners without a
        // ConcurrentModificationException.
        for (Consumer<? super T> listener : new ArrayList<>(listeners)) {
            listener.accept(newValue);
        }
        for (Consumer<? super T> action : waiting) {
            action.accept(newValue);
        }
    }

    public void addListener(Consumer<? super T> listener) {
        listeners.add(listener);
    }

    public void post(Consumer<? super T> action) {
        T current;
        synchronized (this) {
            current = value;
            // A null value counts as unset: the action waits, and the next set, even one of null,
            // runs it with that value.
            if (current == null) {
                posted.add(action);
                return;
            }
        }
        action.accept(current);
    }
}
