package screens;

import skin.UiSkin;
import widgets.WidgetFactory;
import presets.TimePresets;
import license.LicenseChecker;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class TwoPlayerSetupScreen extends SetupScreen {

    public TwoPlayerSetupScreen(UiSkin skin, WidgetFactory widgets, TimePresets presets, LicenseChecker license, GameController game, Dimensions size) {
        super("TwoPlayerSetupScreen");
    }
}
