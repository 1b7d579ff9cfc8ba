/*
 * Answers isPurchased by asking the ProfileStore for premium on every call. Nothing is cached
 * here, so the answer always follows the store.
 */
package app.purchase;

import profile.ProfileStore;

/**
 * The menu's view of whether premium was bought.
 */
public class PurchaseStatus {
    public final ProfileStore store;

    public PurchaseStatus(ProfileStore store) {
        this.store = store;
    }

    public boolean isPurchased() {
        return store.hasPremium();
    }
}
