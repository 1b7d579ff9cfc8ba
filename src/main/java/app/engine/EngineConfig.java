package app.engine;

/**
 * The engine configuration; only passed along.
 */
public class EngineConfig {
}
