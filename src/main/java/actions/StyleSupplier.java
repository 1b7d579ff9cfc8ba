/*
 * Gives back the same style object passed to its constructor on every get; the id plays no part in
 * the result.
 */
package actions;

import java.util.function.Supplier;

/**
 * Gives back the style it was made with (id 13: an image button's own style).
 */
public final class StyleSupplier implements Supplier {
    public final Object style;
    public final int id;

    public StyleSupplier(Object style, int id) {
        this.style = style;
        this.id = id;
    }

    @Override
    public Object get() {
        return style;
    }
}
