/*
 * Success callback for a Firebase dynamic-link lookup; every kind follows case 7. A missing result
 * or a missing link ends with a debug log. Otherwise the link is logged, the application's
 * challenge flag is set when the link is the challenge notification's, and the link is posted on
 * the profile bus under "dynamicLink".
 */
package listeners;

import android.net.Uri;
import android.util.Log;

import app.core.GameApplication;
import app.core.GameComponent;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.rensalix.AndroidLauncher;

import tasks.OnSuccessListener;

/**
 * Receives a successful lookup; kind 7 is the intent's dynamic link, which goes to the profile bus
 * under "dynamicLink" when there is one. The link the challenge notification opens also has the
 * game start the current challenge.
 */
public final class SuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final AndroidLauncher.LaunchController controller;
    public final int kind;

    public SuccessListener(AndroidLauncher.LaunchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData data) {
        switch (kind) {
            case 7:
            default:
                // Treats null data and data without a link the same way.
                final Uri link = data == null ? null : data.getLink();
                if (link == null) {
                    Log.d("DynamicLinks", "No dynamic link");
                    return;
                }
                Log.d("DynamicLinks", "Dynamic link " + link);
                // The whole link text must equal this string exactly; any other link only gets
                // posted.
                if ("/notifopen/currentchallenge".equals(link.toString())) {
                    ((GameApplication) ((GameComponent) controller.appComponent).applicationProvider.get())
                            .challengeDue = true;
                }
                // Posted for every found link, after the flag is set, so listeners on the bus
                // already see challengeDue.
                controller.profileData.events.post("dynamicLink", link);
                break;
        }
    }
}
