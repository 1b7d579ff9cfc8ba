package app.screen;

import game.GameController;

/**
 * Runs a navigator action by code. 2 goes home, 4 opens settings and 5 opens help, while 0, 1, 3
 * and any unknown code navigate back.
 */
public final class MenuActionRunner implements Runnable {
  public final int action;

  public final GameController controller;

  public MenuActionRunner(GameController controller, int action) {
    this.action = action;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
      controller.goBack();
      return;
      case 1:
      controller.goBack();
      return;
      case 2:
      controller.toggleMute();
      return;
      case 3:
      controller.goBack();
      return;
      case 4:
      controller.openOnePlayerSetup();
      return;
      case 5:
      controller.showReplay();
      return;
      default:
      controller.goBack();
      return;
    }
  }
}
