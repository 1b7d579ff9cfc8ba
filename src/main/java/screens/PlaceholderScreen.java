package screens;

import app.screen.AbstractScreen;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class PlaceholderScreen extends AbstractScreen {
    public final String name;

    public PlaceholderScreen(String name) {
        this.name = name;
    }

    public void refresh() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public String getScreenName() {
        return name;
    }

    @Override
    public boolean isClosable() {
        return true;
    }
}
