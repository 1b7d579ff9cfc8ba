package app.screen;

import geometry.Size;
import navigation.Navigator;

public interface SetupPanelCreator {

    /**
     * Builds a SetupPanel for the given navigator and screen size.
     */
    SetupPanel a(Navigator controller, Size dimensions);
}
