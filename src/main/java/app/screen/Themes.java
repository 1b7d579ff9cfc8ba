/*
 * Adds no behaviour to ThemeList; the list of theme entries goes straight to the superclass.
 */
package app.screen;

import java.util.List;

/**
 * A theme list, under the name the theme chooser gives it (its entries are ThemeList's).
 */
public class Themes extends ThemeList {
    public Themes(List<ThemeEntry> themes) {
        super(themes);
    }
}
