/*
 * isActive returns the public active field directly. The field is never guarded against concurrent
 * writes.
 */
package app.profile;

/**
 * Whether the promotion is active. It is off unless set.
 */
public class ProfileStore {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
