/*
 * Runs one of three menu button behaviours on a shared MenuScreen, chosen by an integer kind:
 * opening one-player setup or the history view depending on game mode, running the screen's resume
 * callback, or restoring purchases.
 */
package app.screen;

import app.launcher.GameMode;

import java.util.Objects;

/** Returns button action for the menu. */
public final class MenuAction implements Runnable {
    public final int kind;
    public final MenuScreen menu;

    public MenuAction(MenuScreen menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void run() {
        // MenuScreen uses kind 0 for its New Game item, and RestorePurchaseAction uses kind 2 as
        // the confirm step of its restore dialog; any kind other than 0 or 1 falls through to the
        // restore branch.
        switch (kind) {
            case 0: {
                if (menu.gameMode == GameMode.ONE_PLAYER) {
                  menu.navigator.openOnePlayerSetup();
                } else {
                  menu.navigator.showHistory();
                }
                break;
            }
            case 1: {
                // A null resume callback makes this branch do nothing.
                Runnable action = menu.resumeOption.action;
                if (action != null) {
                  action.run();
                }
                break;
            }
            default: {
                MenuScreen menu = this.menu;
                Objects.requireNonNull(menu);
                try {
                  menu.purchaseManager.purchaseRestore();
                } catch (Throwable e) {
                  e.getMessage();
                }
            }
        }
    }
}
