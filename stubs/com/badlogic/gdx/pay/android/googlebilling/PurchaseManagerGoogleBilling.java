package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import billing.StorelessPurchaseManager;

/**
 * Stands in for gdx-pay's Google Play Billing purchase manager, which no package registry serves:
 * no store, nothing is ever bought (StorelessPurchaseManager).
 */
public class PurchaseManagerGoogleBilling extends StorelessPurchaseManager {
    public PurchaseManagerGoogleBilling(Activity activity) {
        super(activity);
    }

    @Override
    public String storeName() {
        return "GooglePlay";
    }
}
