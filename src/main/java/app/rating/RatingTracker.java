package app.rating;

/**
 * Tracks when to ask for a rating; only passed along.
 */
public class RatingTracker {
}
