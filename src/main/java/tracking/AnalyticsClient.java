package tracking;

/**
 * The analytics client; only passed along.
 */
public class AnalyticsClient {
}
