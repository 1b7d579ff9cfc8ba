/*
 * Keeps the id of the product to sell; a null id makes the product count as unavailable.
 */
package ads;

/**
 * The product whose purchase turns the ads off.
 */
public class AdManager {
    public final String productId;

    public AdManager(String productId) {
        this.productId = productId;
    }

    /**
     * Whether the product can be offered at all.
     */
    public boolean isAvailable() {
        return productId != null;
    }
}
