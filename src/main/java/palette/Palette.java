/*
 * Gives a theme kind a name, passed straight to ThemeKind.
 */
package palette;

import app.theme.ThemeKind;

/**
 * A theme kind, under the name the theme lists give it.
 */
public class Palette extends ThemeKind {
    public Palette(String name) {
        super(name);
    }
}
