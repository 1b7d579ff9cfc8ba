package screens;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class ReplayScreen extends PlaceholderScreen {
    public ReplayScreen() {
        super("Replay");
    }

    public void start() {
    }
}
