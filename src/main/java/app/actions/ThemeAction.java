/*
 * Dispatches on id: id 1 opens the theme chooser through the game controller, and any other id
 * leaves the screen as it is.
 */
package app.actions;

import game.GameController;

/**
 * The game screen's chooser buttons, by id.
 */
public final class ThemeAction implements Runnable {
    public final GameController game;
    public final int id;

    public ThemeAction(GameController game, int id) {
        this.game = game;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
                game.showThemeChooser();
                break;
            default:
                break;
        }
    }
}
