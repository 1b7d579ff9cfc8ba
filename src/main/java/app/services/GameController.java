package app.services;

/**
 * A game controller service (not the screen controller); only passed along.
 */
public class GameController {
}
