/*
 * Holds the colour palette of one theme, fixed at construction.
 */
package presenter;

import app.color.ColorPalette;

/**
 * The colours of a theme.
 */
public final class ThemeColor {

  public final ColorPalette palette;

  public ThemeColor(ColorPalette palette) {
    this.palette = palette;
  }
}
