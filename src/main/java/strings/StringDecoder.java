/*
 * decode returns its argument unchanged, so null gives null; the private constructor means no
 * instance can be made.
 */
package strings;

/**
 * Returns the text it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
