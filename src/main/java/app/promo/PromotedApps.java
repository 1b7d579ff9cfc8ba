/*
 * A constant catalogue of promoted apps: fifteen HTML and fifteen OSX entries, each numbered 1 to
 * 15 within its platform. The Catalog interface supplies one set for mobile platforms and one for
 * desktop. The class itself cannot be instantiated.
 */
package app.promo;

import app.platform.Platform;

/**
 * The promoted apps of each platform.
 */
public final class PromotedApps {

  /**
   * Numbers run from 1 to 15 within each platform. ChallengeController.storeItem labels an entry
   * by platform and number, so HTML_APP_1 is shown as HTML 1.
   */
  public static final PromotedApp HTML_APP_1 = new PromotedApp(Platform.HTML, 1);
  public static final PromotedApp HTML_APP_2 = new PromotedApp(Platform.HTML, 2);
  public static final PromotedApp HTML_APP_3 = new PromotedApp(Platform.HTML, 3);
  public static final PromotedApp HTML_APP_4 = new PromotedApp(Platform.HTML, 4);
  public static final PromotedApp HTML_APP_5 = new PromotedApp(Platform.HTML, 5);
  public static final PromotedApp HTML_APP_6 = new PromotedApp(Platform.HTML, 6);
  public static final PromotedApp HTML_APP_7 = new PromotedApp(Platform.HTML, 7);
  public static final PromotedApp HTML_APP_8 = new PromotedApp(Platform.HTML, 8);
  public static final PromotedApp HTML_APP_9 = new PromotedApp(Platform.HTML, 9);
  public static final PromotedApp HTML_APP_10 = new PromotedApp(Platform.HTML, 10);
  public static final PromotedApp HTML_APP_11 = new PromotedApp(Platform.HTML, 11);
  public static final PromotedApp HTML_APP_12 = new PromotedApp(Platform.HTML, 12);
  public static final PromotedApp HTML_APP_13 = new PromotedApp(Platform.HTML, 13);
  public static final PromotedApp HTML_APP_14 = new PromotedApp(Platform.HTML, 14);
  public static final PromotedApp HTML_APP_15 = new PromotedApp(Platform.HTML, 15);
  /**
   * The OSX entries repeat the HTML numbering one for one. Adding an app for one platform does not
   * add it for the other, so both lists must be kept in step by hand.
   */
  public static final PromotedApp OSX_APP_1 = new PromotedApp(Platform.OSX, 1);
  public static final PromotedApp OSX_APP_2 = new PromotedApp(Platform.OSX, 2);
  public static final PromotedApp OSX_APP_3 = new PromotedApp(Platform.OSX, 3);
  public static final PromotedApp OSX_APP_4 = new PromotedApp(Platform.OSX, 4);
  public static final PromotedApp OSX_APP_5 = new PromotedApp(Platform.OSX, 5);
  public static final PromotedApp OSX_APP_6 = new PromotedApp(Platform.OSX, 6);
  public static final PromotedApp OSX_APP_7 = new PromotedApp(Platform.OSX, 7);
  public static final PromotedApp OSX_APP_8 = new PromotedApp(Platform.OSX, 8);
  public static final PromotedApp OSX_APP_9 = new PromotedApp(Platform.OSX, 9);
  public static final PromotedApp OSX_APP_10 = new PromotedApp(Platform.OSX, 10);
  public static final PromotedApp OSX_APP_11 = new PromotedApp(Platform.OSX, 11);
  public static final PromotedApp OSX_APP_12 = new PromotedApp(Platform.OSX, 12);
  public static final PromotedApp OSX_APP_13 = new PromotedApp(Platform.OSX, 13);
  public static final PromotedApp OSX_APP_14 = new PromotedApp(Platform.OSX, 14);
  public static final PromotedApp OSX_APP_15 = new PromotedApp(Platform.OSX, 15);

  /**
   * Private, so the class serves only as a holder for its constants.
   */
  private PromotedApps() {
  }

  /**
   * The app sets for mobile and desktop platforms.
   */
  public interface Catalog {
    /**
     * Returns a whole PromotedAppSet, which can map several platforms. A caller then calls
     * forPlatform to get the list for its own platform.
     */
    PromotedAppSet mobileSet();

    /**
     * Like mobileSet, this returns a full set, and forPlatform gives an empty list for a platform
     * the set has no entry for.
     */
    PromotedAppSet desktopSet();
  }
}
