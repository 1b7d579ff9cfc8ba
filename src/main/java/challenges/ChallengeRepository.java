package challenges;

/**
 * Stores daily challenges; only passed along.
 */
public class ChallengeRepository {
}
