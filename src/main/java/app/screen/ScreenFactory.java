/*
 * Creates a screen for a game controller and the current world size.
 */
package app.screen;

import game.GameController;
import app.geometry.Dimensions;

public interface ScreenFactory {

    AbstractScreen create(GameController controller, Dimensions worldSize);

}
