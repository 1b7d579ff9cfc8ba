/*
 * A screen that keeps the name it is built with and reports it back; refresh and dispose do
 * nothing, so it holds nothing to release.
 */
package screens;

import app.screen.AbstractScreen;

/**
 * A closable screen that has only its name and draws nothing.
 */
public class PlaceholderScreen extends AbstractScreen {
    public final String name;

    public PlaceholderScreen(String name) {
        // Stored as given; a null name makes getScreenName return null.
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
