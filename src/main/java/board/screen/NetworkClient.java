/*
 * Immutable settings for the menu's optional network entry, set once in the constructor and read
 * through the public fields.
 */
package board.screen;

/**
 * The menu's optional entry: whether it shows, the option its label names, and whether it is secure.
 */
public final class NetworkClient {
    public final boolean enabled;
    public final int option;
    public final boolean secure;

    public NetworkClient(boolean enabled, int option, boolean secure) {
        this.enabled = enabled;
        this.option = option;
        this.secure = secure;
    }
}
