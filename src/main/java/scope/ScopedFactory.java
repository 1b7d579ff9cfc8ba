/*
 * Holds one binder object of type T, fixed at construction.
 */
package scope;

/**
 * Keeps the binder its scoped values come from.
 */
public class ScopedFactory<T> {
    public final T binder;

    public ScopedFactory(T binder) {
        this.binder = binder;
    }
}
