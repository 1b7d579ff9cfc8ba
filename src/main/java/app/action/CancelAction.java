package app.action;

import game.GameController;

/**
 * A screen's back button, by id: 6 leaves the save/load screen.
 */
public final class CancelAction implements Runnable {
    public final GameController navigator;
    public final int id;

    public CancelAction(GameController navigator, int id) {
        this.navigator = navigator;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
            default:
                navigator.goBack();
                break;
        }
    }
}
