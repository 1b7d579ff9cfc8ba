package app.screen;

import app.geometry.Dimensions;
import navigation.Navigator;

public interface ChooserCreator {

    /**
     * Builds a ThemeChooser for the given navigator and screen size.
     */
    ThemeChooser a(Navigator controller, Dimensions dimensions);
}
