/*
 * A button action that picks its work by the id given at construction. With id 6, run asks the
 * screens' controller to go back, and with any other id it leaves everything as it is.
 */
package action;

import game.GameController;

/**
 * The new-game page's buttons run on the screens' controller, by id.
 */
public final class QuickGameAction implements Runnable {
    public final GameController controller;
    public final int id;

    public QuickGameAction(GameController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
                controller.goBack();
                break;
            default:
                break;
        }
    }
}
