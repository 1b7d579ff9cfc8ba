package progress;

/**
 * Tracks the player's progress; only passed along.
 */
public class ProgressTracker {
}
