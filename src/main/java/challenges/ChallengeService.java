package challenges;

/**
 * The daily-challenge service; only passed along.
 */
public class ChallengeService {
}
