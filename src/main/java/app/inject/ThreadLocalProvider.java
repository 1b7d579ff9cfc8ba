package app.inject;

import java.util.function.Supplier;

/** Keeps one value per thread, created on first access from the given source. */
public class ThreadLocalProvider<E> implements Holder<E> {
    public final ThreadLocal<E> threadLocal;

    public ThreadLocalProvider(Supplier<E> source) {
        // initialValue runs once per thread on that thread's first get. A null it returns is
        // stored too, so the source is not asked again for that thread.
        this.threadLocal = new ThreadLocal<E>() {
            @Override
            public E initialValue() {
                return source.get();
            }
        };
    }

    public E get() {
        return this.threadLocal.get();
    }
}
