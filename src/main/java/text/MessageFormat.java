/*
 * concat("Moves: ", 12) yields "Moves: 12"; a null on either side becomes the text "null".
 */
package text;

/**
 * Text joined from parts.
 */
public final class MessageFormat {
    private MessageFormat() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
