/*
 * Keeps the premium flag in a public mutable field that starts as false.
 */
package profile;

/**
 * Whether premium was bought. Only a completed purchase sets it.
 */
public class ProfileStore {
    public boolean premium;

    public boolean hasPremium() {
        return premium;
    }
}
