/*
 * Dispatches on id: 2 loads a game and 4 shows the main screen, both through the controller; other
 * ids, including 1 and 3, do nothing.
 */
package app.action;

import game.GameController;

/**
 * Menu and setup buttons run on the screens' controller, by id.
 */
public final class ThemeAction implements Runnable {
    public final GameController controller;
    public final int id;

    public ThemeAction(GameController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 2:
                controller.loadGame();
                break;
            case 4:
                controller.showMainScreen();
                break;
            default:
                break;
        }
    }
}
