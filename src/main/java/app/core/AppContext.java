package app.core;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManager;

/**
 * The Android module of the game component: the activity and its purchase manager.
 */
public class AppContext {
    public final Activity activity;
    public final PurchaseManager purchaseManager;

    public AppContext(Activity activity, PurchaseManager purchaseManager) {
        this.activity = activity;
        this.purchaseManager = purchaseManager;
    }
}
