package storage;

/**
 * Stores players; only passed along.
 */
public class PlayerRepository {
}
