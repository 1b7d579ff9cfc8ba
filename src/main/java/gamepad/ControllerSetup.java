/*
 * A Runnable that, when run with id 5, logs the connected controller's name and gives
 * keyboard-style focus to the stage's first focusable actor; any other id does nothing.
 */
package gamepad;

import board.screen.GameBoardStage;

import com.badlogic.gdx.controllers.Controller;

/**
 * A game controller was connected, by id: 5 puts focus on the first touchable actor.
 */
@SuppressWarnings("rawtypes")
public final class ControllerSetup implements Runnable {
    public final GameBoardStage stage;
    public final Controller controller;
    public final int id;

    public ControllerSetup(GameBoardStage stage, Controller controller, int id) {
        this.stage = stage;
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 5:
                stage.logger.info("Controller %s connected", controller.getName());
                // Focus moves only when nothing holds it yet, so an existing focus is kept, and
                // only when the list is non-empty, since first() on an empty libGDX Array throws.
                if (stage.focused == null && stage.focusables.size > 0) {
                    stage.setFocusedActor(stage.focusables.first());
                }
                break;
            default:
                break;
        }
    }
}
