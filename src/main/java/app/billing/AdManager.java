/*
 * Adds a stricter test than the base class's isAvailable: the product counts as enabled only when
 * its id is neither null nor empty.
 */
package app.billing;

/**
 * The menu's product: the purchase that turns the ads off.
 */
public class AdManager extends ads.AdManager {
    public AdManager(String productId) {
        super(productId);
    }

    /**
     * Whether there is a product to buy.
     */
    public boolean isEnabled() {
        return productId != null && !productId.isEmpty();
    }
}
