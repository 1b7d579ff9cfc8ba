package app.data;

/**
 * The statistics store; only passed along.
 */
public class StatsStore {
}
