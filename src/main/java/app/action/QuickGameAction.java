/*
 * Dispatches on id: 2 opens the online menu and 3 opens the two-player setup; other ids do
 * nothing. Each call goes straight to the controller with no checks of its own.
 */
package app.action;

import game.GameController;

/**
 * Menu and setup buttons run on the screens' controller, by id.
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
            case 2:
                controller.showOnlineMenu();
                break;
            case 3:
                controller.openTwoPlayerSetup();
                break;
            default:
                break;
        }
    }
}
