/*
 * Dispatches on id: 2 saves the game, 3 shows the player statistics, 4 goes back, and 6 shows the
 * main screen; other ids do nothing. Id 6 here shows the main screen, while in CancelAction id 6
 * goes back.
 */
package app.action;

import game.GameController;

/**
 * Menu and setup buttons run on the screens' controller, by id.
 */
public final class ConfirmAction implements Runnable {
    public final GameController controller;
    public final int id;

    public ConfirmAction(GameController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 2:
                controller.saveGame();
                break;
            case 3:
                controller.showPlayerStats();
                break;
            case 4:
                controller.goBack();
                break;
            case 6:
                controller.showMainScreen();
                break;
            default:
                break;
        }
    }
}
