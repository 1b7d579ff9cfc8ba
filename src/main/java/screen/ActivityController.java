/*
 * Keeps a final reference to the Android activity the screens run in.
 */
package screen;

import android.app.Activity;

/**
 * Holds the activity the screens run in.
 */
public class ActivityController {
  public final Activity activity;

  public ActivityController(Activity activity) {
    this.activity = activity;
  }
}
