package app.action;

import game.GameController;

/**
 * A screen's home button, by id: 6 returns from the save/load screen to the game.
 */
public final class ConfirmAction implements Runnable {
    public final GameController navigator;
    public final int id;

    public ConfirmAction(GameController navigator, int id) {
        this.navigator = navigator;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
            default:
                navigator.showMainScreen();
                break;
        }
    }
}
