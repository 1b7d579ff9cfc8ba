package app.report;

import tracking.Analytics;

/**
 * The coin store's analytics, under the name its files give it.
 */
public class ReportSink extends Analytics {
}
