/*
 * Adds nothing to AdManager; it only passes the product id up.
 */
package features;

import app.billing.AdManager;

/**
 * The board stage's name for the menu's product.
 */
public class FeatureFlags extends AdManager {
    public FeatureFlags(String productId) {
        super(productId);
    }
}
