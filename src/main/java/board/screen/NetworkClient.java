package board.screen;

/**
 * The menu's optional entry: whether it shows, and the option its label names.
 */
public class NetworkClient {
    public final boolean enabled;
    public final Object option;

    public NetworkClient(boolean enabled, Object option) {
        this.enabled = enabled;
        this.option = option;
    }
}
