/*
 * A runnable that picks its work by id. With id 7 it toggles full screen on the owner, which must
 * then be a ChallengeController; other ids do nothing.
 */
package app.actions;

import app.menu.ChallengeController;

/**
 * Small actions of the desktop menu bar, picked by id.
 */
public final class MenuAction implements Runnable {

  public final Object owner;
  public final int id;

  public MenuAction(Object owner, int id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  public void run() {
    switch (id) {
      case 7:
        ((ChallengeController) owner).toggleFullScreen();
        break;
      default:
        break;
    }
  }
}
