package com.google.android.gms.instantapps;

import android.content.Context;
import android.os.Build;

/**
 * Stands in for Play Instant's check. The app is never an instant app unless the system says so
 * (API 26 and later).
 */
public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().isInstantApp();
    }
}
