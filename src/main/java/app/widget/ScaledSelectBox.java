/*
 * Builds a select box whose font is scaled relative to the body font before the parent constructor
 * runs.
 */
package app.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;

import typography.FontSet;

/**
 * A select box whose text is drawn at a scale of the body font.
 */
public class ScaledSelectBox<T> extends SelectBox<T> {
    public final float scale;

    public ScaledSelectBox(SelectBox.SelectBoxStyle style, FontSet fonts, float scale) {
        super(scaled(style, fonts, scale));
        this.scale = scale;
    }

    /**
     * This runs inside the super call, so it must be static. It writes a new default BitmapFont
     * into the style passed in and returns that same style object. Only the body font's horizontal
     * scale is used: scaleX 1.5 with scale 0.8 sets 1.2 on both axes.
     */
    private static SelectBox.SelectBoxStyle scaled(SelectBox.SelectBoxStyle style, FontSet fonts, float scale) {
        BitmapFont font = new BitmapFont();
        font.getData().setScale(fonts.bodyFont().getData().scaleX * scale);
        style.font = font;
        return style;
    }
}
