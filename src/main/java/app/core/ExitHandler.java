/*
 * Two calls on the game's end: exit ends the game, and onStop.
 */
package app.core;

/**
 * Ends the game.
 */
public interface ExitHandler {
    void exit();

    void onStop();
}
