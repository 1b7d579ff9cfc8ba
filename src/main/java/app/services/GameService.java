package app.services;

/**
 * A game service; only passed along.
 */
public class GameService {
}
