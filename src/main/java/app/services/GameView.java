package app.services;

/**
 * A game view service; only passed along.
 */
public class GameView {
}
