package app.core;

import android.app.Activity;

/**
 * The activity the component's Android bindings come from.
 */
public class AppContext {
    public final Activity activity;

    public AppContext(Activity activity) {
        this.activity = activity;
    }
}
