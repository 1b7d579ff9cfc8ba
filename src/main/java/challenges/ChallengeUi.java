package challenges;

/**
 * The daily-challenge UI; only passed along.
 */
public class ChallengeUi {
}
