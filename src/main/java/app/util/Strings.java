/*
 * Delegates to String.valueOf, so null becomes the text "null".
 */
package app.util;

/**
 * Text of a value for a label.
 */
public final class Strings {
    private Strings() {
    }

    public static String labelOf(Object value) {
        return String.valueOf(value);
    }
}
