/*
 * A button action that picks its work by the id given at construction. With id 7, run asks the
 * screens' controller to show the main screen, and with any other id it does nothing.
 */
package action;

import game.GameController;

/**
 * The new-game page's buttons run on the screens' controller, by id.
 */
public final class CancelAction implements Runnable {
    public final GameController controller;
    public final int id;

    public CancelAction(GameController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 7:
                controller.showMainScreen();
                break;
            default:
                break;
        }
    }
}
