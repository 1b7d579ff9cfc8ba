/*
 * Writes each event as one info line under the "Analytics" tag, joining category, action and value
 * with spaces; logEvent and logScreen pass value 0.
 */
package tracking;

import android.util.Log;

/**
 * Records usage events in the log.
 */
public class Analytics {
    public void track(String category, String action, int value) {
        Log.i("Analytics", category + " " + action + " " + value);
    }

    public void logEvent(String category, String action) {
        track(category, action, 0);
    }

    public void logScreen(String screen) {
        track("screen", screen, 0);
    }
}
