package app.inject;

/**
 * Declares no members itself; the nested Factory is the only contract here.
 */
public interface Factories<E> {

    public interface Factory {
        <E> Factories<E> create(E e);
    }
}
