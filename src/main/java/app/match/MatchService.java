package app.match;

/**
 * The online match service; only passed along so far.
 */
public interface MatchService {
}
