/*
 * Dispatches on id: 2 shows the replay screen, 3 the analysis screen, and 6 goes back; other ids
 * do nothing. The same number means something different in each sibling action class, so an id
 * only has meaning together with its class.
 */
package app.action;

import game.GameController;

/**
 * Menu and setup buttons run on the screens' controller, by id.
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
            case 2:
                controller.showReplay();
                break;
            case 3:
                controller.showAnalysis();
                break;
            case 6:
                controller.goBack();
                break;
            default:
                break;
        }
    }
}
