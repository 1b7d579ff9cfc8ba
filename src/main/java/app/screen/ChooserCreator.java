/*
 * Builds a ThemeChooser for a navigator at the given screen dimensions.
 */
package app.screen;

import app.geometry.Dimensions;
import navigation.Navigator;

public interface ChooserCreator {

    ThemeChooser create(Navigator controller, Dimensions dimensions);
}
