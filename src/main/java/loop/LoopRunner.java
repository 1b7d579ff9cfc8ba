/*
 * Keeps a single game loop in a final field.
 */
package loop;

/**
 * Wraps a game loop.
 */
public class LoopRunner<T> {
    public final GameLoop<T> gameLoop;

    public LoopRunner(GameLoop<T> gameLoop) {
        this.gameLoop = gameLoop;
    }
}
