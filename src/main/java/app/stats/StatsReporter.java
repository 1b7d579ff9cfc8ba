package app.stats;

/**
 * Reports game statistics; only passed along.
 */
public interface StatsReporter {
}
