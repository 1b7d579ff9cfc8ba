package loop;

/**
 * The game loop; only passed along so far.
 */
public class GameLoop<T> {
}
