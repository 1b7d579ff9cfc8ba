/*
 * Maps a numeric id to one of the menu navigator's screens when run.
 */
package app.screen;

/**
 * The menu's feature buttons, by id.
 */
public final class FeatureAction implements Runnable {
    public final MenuScreen menu;
    public final int id;

    public FeatureAction(MenuScreen menu, int id) {
        this.menu = menu;
        this.id = id;
    }

    @Override
    public void run() {
        // Only ids 1 and 2 do anything; any other id falls into the default branch and does
        // nothing.
        switch (id) {
            case 1:
                menu.navigator.showAllLeaderboards();
                break;
            case 2:
                menu.navigator.showHistory();
                break;
            default:
                break;
        }
    }
}
