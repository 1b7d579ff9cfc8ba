/*
 * Uses plain Java string concatenation, so concat("a", null) returns "anull".
 */
package text;

/**
 * Text joined from parts.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
