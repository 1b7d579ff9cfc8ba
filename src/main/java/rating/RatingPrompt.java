/*
 * A PurchaseStatus subtype built from the profile store, which it passes straight to the parent.
 */
package rating;

import app.purchase.PurchaseStatus;

import profile.ProfileStore;

/**
 * The board stage's name for the menu's purchase status.
 */
public class RatingPrompt extends PurchaseStatus {
    public RatingPrompt(ProfileStore store) {
        super(store);
    }
}
