package cache;

/**
 * Holds one value, null until set.
 */
public class SimpleCache<T> {
    public T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
