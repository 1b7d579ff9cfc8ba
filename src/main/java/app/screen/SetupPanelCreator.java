package app.screen;

import app.geometry.Dimensions;
import navigation.Navigator;

public interface SetupPanelCreator {

    /**
     * Builds a SetupPanel for the given navigator and screen size.
     */
    SetupPanel a(Navigator controller, Dimensions dimensions);
}
