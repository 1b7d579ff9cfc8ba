package app.inject;

/**
 * A wrapped value, given back by get; the nested Factory makes the wrappers.
 */
public interface Factories<E> {

    E get();

    public interface Factory {
        <E> Factories<E> create(E e);
    }
}
