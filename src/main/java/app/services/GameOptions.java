package app.services;

/**
 * The game options; only passed along.
 */
public class GameOptions {
}
