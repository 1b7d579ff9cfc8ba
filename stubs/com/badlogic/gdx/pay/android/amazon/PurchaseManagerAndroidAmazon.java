package com.badlogic.gdx.pay.android.amazon;

import android.app.Activity;

import billing.StorelessPurchaseManager;

/**
 * Stands in for gdx-pay's Amazon Appstore purchase manager, which no package registry serves:
 * no store, nothing is ever bought (StorelessPurchaseManager).
 */
public class PurchaseManagerAndroidAmazon extends StorelessPurchaseManager {
    public PurchaseManagerAndroidAmazon(Activity activity, int requestCode) {
        super(activity);
    }

    @Override
    public String storeName() {
        return "AmazonApps";
    }
}
