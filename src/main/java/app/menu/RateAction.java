/*
 * A Runnable that picks its action by id. Id 0 calls rate on the rater, and every other id does
 * nothing.
 */
package app.menu;

import app.rating.AppRater;

/**
 * Small actions on the rater, picked by id.
 */
public final class RateAction implements Runnable {

  public final AppRater rater;
  public final int id;

  public RateAction(AppRater rater, int id) {
    this.rater = rater;
    this.id = id;
  }

  @Override
  public void run() {
    switch (id) {
      case 0:
        rater.rate();
        break;
      default:
        break;
    }
  }
}
