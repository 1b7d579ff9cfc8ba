package features;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class FeatureFlags {
}
