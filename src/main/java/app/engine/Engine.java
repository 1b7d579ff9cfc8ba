package app.engine;

/**
 * An engine binding; only passed along.
 */
public class Engine {
}
