package collect;

import java.util.AbstractList;

/**
 * A list of one element.
 */
public final class SingletonList<E> extends AbstractList<E> {
    public final E element;

    public SingletonList(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
