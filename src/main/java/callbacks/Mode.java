/*
 * Supplier enum whose only constant gives every thread a null starting value.
 */
package callbacks;

import java.util.function.Supplier;

/**
 * The per-thread value to start with. The default mode keeps none.
 */
public enum Mode implements Supplier<Object> {
    DEFAULT;

    @Override
    public Object get() {
        return null;
    }
}
