/*
 * Palette constants: five reuse the kinds already held in ThemeKinds, while picture and dark are
 * new Palette objects made once when the class loads, so an identity check against them matches
 * only these two instances.
 */
package palette;

import app.theme.ThemeKinds;

/**
 * The schemes the theme lists give their backgrounds: the plain backgrounds share their page's
 * kind; pictures and dark backgrounds have their own.
 */
public final class Palettes {
    public static final Palette standard = ThemeKinds.CLASSIC;
    public static final Palette compact = ThemeKinds.COMPACT;
    public static final Palette alternate = ThemeKinds.DUO;
    public static final Palette night = ThemeKinds.NIGHT;
    public static final Palette extended = ThemeKinds.EXTENDED;
    public static final Palette picture = new Palette("picture");
    public static final Palette dark = new Palette("dark");

    /**
     * Private so the class only holds constants.
     */
    private Palettes() {
    }
}
