/*
 * Holds five Palette constants, each built once from its name when the class loads and then shared
 * by every user. The private constructor keeps the class from being instantiated.
 */
package app.theme;

import palette.Palette;

/**
 * The kinds a theme page is made for; each is also the scheme of that page's plain background.
 */
public final class ThemeKinds {
    public static final Palette CLASSIC = new Palette("classic");
    public static final Palette COMPACT = new Palette("compact");
    public static final Palette NIGHT = new Palette("night");
    public static final Palette EXTENDED = new Palette("extended");
    public static final Palette DUO = new Palette("duo");

    private ThemeKinds() {
    }
}
