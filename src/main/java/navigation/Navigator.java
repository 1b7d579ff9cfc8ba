package navigation;

import game.GameController;

/**
 * The screens' controller under the name the screen creators give it.
 */
public interface Navigator extends GameController {
}
