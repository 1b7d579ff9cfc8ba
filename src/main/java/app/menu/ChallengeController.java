/*
 * A mutable set of inputs for building menus, plus three helpers. item and storeItem build
 * MenuItem values, and toggleFullScreen switches the libGDX window mode. The public fields stay
 * null until they are assigned.
 */
package app.menu;

import com.badlogic.gdx.Gdx;
import app.platform.Platform;
import app.promo.PromotedApp;
import app.promo.PromotedAppSet;
import app.rating.AppRater;
import java.util.List;

/**
 * What the desktop menu bar is built from: the extra items of the game and play menus, the
 * replay and variant options, the rater and the promoted apps.
 */
public class ChallengeController {

  public ItemSource gameMenuItems;
  public ItemSource playMenuItems;
  public Option replayOption;
  public VariantOption variantOption;
  public AppRater rater;
  public PromotedAppSet promotedApps;

  public MenuItem item(String label, Character shortcut, Object command) {
    return MenuItem.create(label, shortcut, command);
  }

  /**
   * An item that opens a promoted app's page for the platform.
   */
  public MenuItem storeItem(Platform platform, PromotedApp app) {
    // The label joins the platform's enum name and the app's number, for example OSX 3. There is
    // no shortcut, and the PromotedApp itself serves as the command.
    return MenuItem.create(platform + " " + app.number, null, app);
  }

  /**
   * Switches the desktop window between full screen and a window.
   */
  public void toggleFullScreen() {
    // Going windowed keeps the current width and height, so the window first matches the
    // full-screen size it leaves. Going full screen uses the display's current mode.
    if (Gdx.graphics.isFullscreen()) {
      Gdx.graphics.setWindowedMode(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    } else {
      Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
    }
  }

  /**
   * Items a menu adds.
   */
  public interface ItemSource {
    List<MenuItem> items();
  }

  /**
   * Whether a menu entry is shown.
   */
  public static class Option {
    /**
     * Defaults to false until it is set.
     */
    public boolean enabled;
  }

  /**
   * Whether the variant entry is shown, and the variant it names.
   */
  public static class VariantOption extends Option {
    /**
     * Null until it is set.
     */
    public String variant;
  }
}
