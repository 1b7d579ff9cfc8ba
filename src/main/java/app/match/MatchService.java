package app.match;

/**
 * The online match service; only passed along.
 */
public interface MatchService {
}
