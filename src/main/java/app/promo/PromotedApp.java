/*
 * An immutable pair of a platform and a number. It does not override equals, so two instances with
 * the same values are not equal.
 */
package app.promo;

import app.platform.Platform;

/**
 * Another app shown in the store menu, by platform and number.
 */
public final class PromotedApp {

  public final Platform platform;
  public final int number;

  public PromotedApp(Platform platform, int number) {
    this.platform = platform;
    this.number = number;
  }
}
