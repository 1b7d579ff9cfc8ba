package app.ui;

/**
 * The icon font's glyph table: each icon id is a code point in the font's private use area.
 */
public final class Icons {
    private Icons() {
    }

    public static String glyph(int id) {
        return Character.toString((char) (0xE000 + id));
    }
}
