/*
 * Failure callback for a lookup: every kind, 8 included, logs a warning that names the intent and
 * carries the exception.
 */
package listeners;

import android.content.Intent;
import android.util.Log;

import com.rensalix.AndroidLauncher;

import tasks.OnFailureListener;

/**
 * Receives a failed lookup; kind 8 is the dynamic link of the intent, which is logged.
 */
public final class FailureListener implements OnFailureListener {
    public final AndroidLauncher.LaunchController controller;
    public final Intent intent;
    public final int kind;

    public FailureListener(AndroidLauncher.LaunchController controller, Intent intent, int kind) {
        this.controller = controller;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            // Case 8 falls through into default, so every kind takes the same branch.
            case 8:
            default:
                // Passing the exception to Log.w records its stack trace along with the message.
                Log.w("DynamicLinks", "No dynamic link read from " + intent, e);
                break;
        }
    }
}
