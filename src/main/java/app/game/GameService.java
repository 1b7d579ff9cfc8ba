package app.game;

/**
 * The game service; only passed along.
 */
public interface GameService {
}
