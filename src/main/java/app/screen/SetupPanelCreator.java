/*
 * Makes a SetupPanel bound to a game controller and screen dimensions.
 */
package app.screen;

import app.geometry.Dimensions;
import game.GameController;

public interface SetupPanelCreator {

    SetupPanel create(GameController controller, Dimensions dimensions);
}
