/*
 * Keeps one Android Activity reference, fixed at construction, for UI code to reach.
 */
package app.ui;

import android.app.Activity;

/**
 * Holds the activity for the UI.
 */
public final class ActivityBridge {

  public final Activity activity;

  public ActivityBridge(Activity activity) {
    this.activity = activity;
  }
}
