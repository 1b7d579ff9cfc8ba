package app.storage;

/**
 * Stores engine data; only passed along.
 */
public class EngineStorage {
}
