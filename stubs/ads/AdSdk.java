package ads;

import android.content.Context;

/**
 * Stands in for the ad network's SDK: it only records that it was started and that an
 * interstitial was asked for.
 */
public final class AdSdk {
    public static boolean initialized;
    public static int interstitialsLoaded;

    private AdSdk() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }

    public static synchronized void loadInterstitial(Context context) {
        interstitialsLoaded++;
    }
}
