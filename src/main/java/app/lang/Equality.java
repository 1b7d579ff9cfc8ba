/*
 * A static wrapper over Objects.equals: two nulls are equal, one null is not, and otherwise
 * a.equals(b) decides.
 */
package app.lang;

import java.util.Objects;

/**
 * Equality that lets either side be null.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
