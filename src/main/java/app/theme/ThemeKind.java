/*
 * Wraps a display name. toString returns the name unchanged, so a kind prints as its name.
 */
package app.theme;

/**
 * The colour scheme a background asks of the screens. A theme page's kind also picks the list of
 * backgrounds it offers.
 */
public class ThemeKind {
    public final String name;

    public ThemeKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
