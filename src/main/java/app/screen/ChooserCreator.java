package app.screen;

import geometry.Size;
import navigation.Navigator;

public interface ChooserCreator {

    /**
     * Builds a ThemeChooser for the given navigator and screen size.
     */
    ThemeChooser a(Navigator controller, Size dimensions);
}
