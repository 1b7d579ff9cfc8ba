package app.rating;

/**
 * Asks the player to rate the game; only passed along.
 */
public interface RatingPrompt {
}
