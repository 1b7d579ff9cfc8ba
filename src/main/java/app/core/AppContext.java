/*
 * Holds the Android activity and its purchase manager together, both fixed at construction.
 */
package app.core;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManager;

/**
 * The activity the component's Android bindings come from, and its purchase manager.
 */
public class AppContext {
    public final Activity activity;
    public final PurchaseManager purchaseManager;

    public AppContext(Activity activity, PurchaseManager purchaseManager) {
        this.activity = activity;
        this.purchaseManager = purchaseManager;
    }
}
