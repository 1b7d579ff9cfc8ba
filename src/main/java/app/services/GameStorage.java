package app.services;

/**
 * A game storage service; only passed along.
 */
public class GameStorage {
}
