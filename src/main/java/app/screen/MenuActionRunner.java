package app.screen;

import navigation.Navigator;

/**
 * Runs a navigator action by code. 2 goes home, 4 opens settings and 5 opens help, while 0, 1, 3
 * and any unknown code navigate back.
 */
public final class MenuActionRunner implements Runnable {
  public final int action;

  public final Navigator controller;

  public MenuActionRunner(Navigator controller, int action) {
    this.action = action;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
      controller.navigateBack();
      return;
      case 1:
      controller.navigateBack();
      return;
      case 2:
      controller.navigateHome();
      return;
      case 3:
      controller.navigateBack();
      return;
      case 4:
      controller.openSettings();
      return;
      case 5:
      controller.openHelp();
      return;
      default:
      controller.navigateBack();
      return;
    }
  }
}
