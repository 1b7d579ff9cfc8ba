package app.game;

/**
 * The game service; only passed along so far.
 */
public interface GameService {
}
