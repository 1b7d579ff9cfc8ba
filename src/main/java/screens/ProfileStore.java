package screens;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class ProfileStore {
    /**
     * The coin balance; no coins until the coin store replaces this placeholder.
     */
    public int balance() {
        return 0;
    }
}
