/*
 * Activity-result callback for a permission request; it carries the launch controller and a kind
 * that names the permission.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.rensalix.AndroidLauncher;

/**
 * Receives a permission request's answer; kind 6 is the notification permission.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final AndroidLauncher.LaunchController controller;
    public final int kind;

    public PermissionCallback(AndroidLauncher.LaunchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Every kind, 6 or any other, takes one path: the answer is written to the debug log under
        // the Permission tag and nothing else changes.
        switch (kind) {
            case 6:
            default:
                Log.d("Permission", "POST_NOTIFICATIONS granted: " + granted);
                break;
        }
    }
}
