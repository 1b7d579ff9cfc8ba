package app.match;

/**
 * Stores matches; only passed along.
 */
public class MatchRepository {
}
