/*
 * A Runnable whose run branches on kind. Case 5 and every other value reach the same branch, which
 * asks the ad SDK to load an interstitial for the launcher's activity.
 */
package dialogs;

import ads.AdSdk;

import com.rensalix.AndroidLauncher;

/**
 * Work run for a dialog or the ads; kind 5 (AdViewTask's) loads an interstitial ad.
 */
public final class OptionsDialogTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public OptionsDialogTask(Object owner, Object argument, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            default:
                // The owner must be a LaunchController, or this cast throws ClassCastException
                // when the task runs.
                AdSdk.loadInterstitial(((AndroidLauncher.LaunchController) owner).activity);
                break;
        }
    }
}
