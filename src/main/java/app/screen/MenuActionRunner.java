package app.screen;

import game.GameController;

/**
 * Runs a controller action by code. 2 toggles the sound, 4 opens the one-player setup and 5 the
 * tutorial, while 0, 1, 3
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
