package app.stats;

/**
 * Tracks statistics; only passed along.
 */
public class StatsTracker {
}
