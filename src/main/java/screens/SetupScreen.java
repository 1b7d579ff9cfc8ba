package screens;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class SetupScreen extends PlaceholderScreen {
    public SetupScreen(String name) {
        super(name);
    }

    public void applySettings(TwoPlayerBoardGameSettings settings) {
    }
}
