/*
 * A Factories that always returns the value it was built with, so a fixed object can be used
 * wherever a provider is expected.
 */
package app.decor;

import app.inject.Factories;

/**
 * Holds one value for the listeners that act on it later.
 */
public class WrappedActor<E> implements Factories<E> {
    public final E value;

    public WrappedActor(E value) {
        this.value = value;
    }

    @Override
    public E get() {
        return value;
    }
}
