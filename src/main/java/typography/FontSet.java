/*
 * Builds four separate default BitmapFonts at construction, each scaled through its font data:
 * title 2, header 1.5, body 1.25 and caption 1. titleFont is a public field; the other three come
 * through getters.
 */
package typography;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The fonts of the UI, all libGDX's built-in font at four sizes. Needs the GL context, so it is
 * made once the game has started.
 */
public class FontSet {
    public final BitmapFont titleFont;
    private final BitmapFont headerFont;
    private final BitmapFont bodyFont;
    private final BitmapFont captionFont;

    public FontSet() {
        titleFont = scaled(2f);
        headerFont = scaled(1.5f);
        bodyFont = scaled(1.25f);
        captionFont = scaled(1f);
    }

    /**
     * Each call makes a new font, so the four never share data and scaling one leaves the others
     * as they were.
     */
    private static BitmapFont scaled(float scale) {
        BitmapFont font = new BitmapFont();
        font.getData().setScale(scale);
        return font;
    }

    public BitmapFont headerFont() {
        return headerFont;
    }

    public BitmapFont bodyFont() {
        return bodyFont;
    }

    public BitmapFont captionFont() {
        return captionFont;
    }
}
