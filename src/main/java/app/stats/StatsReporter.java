package app.stats;

/**
 * Reports game statistics; only passed along so far.
 */
public interface StatsReporter {
}
