/*
 * Swaps Gdx.app for a proxy that counts exit calls, builds an AppExitHandler for a platform and a
 * ProfileStore, optionally gives it an Activity, calls exit once and reads the count. restore puts
 * the original application back after each test.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import app.platform.Platform;
import app.profile.ProfileStore;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The exit handler ends the app once, whichever of its conditions holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExitHandlerTest {
  /**
   * Captured when the test instance is created, before any test replaces Gdx.app.
   */
  private final Application before = Gdx.app;
  private int exits;

  @After
  public void restore() {
    Gdx.app = before;
  }

  private int exitsFor(Platform platform, boolean withActivity, boolean active) {
    exits = 0;
    // The proxy answers every Application method with null and counts only calls named exit.
    Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
        (proxy, method, args) -> {
          if (method.getName().equals("exit")) {
            exits++;
          }
          return null;
        });
    ProfileStore promotion = new ProfileStore();
    promotion.active = active;
    AppExitHandler handler = new AppExitHandler(platform, promotion);
    if (withActivity) {
      handler.activity = new android.app.Activity();
    }
    handler.exit();
    return exits;
  }

  @Test
  public void exitEndsTheAppOnceOnEveryPath() {
    // Covers one platform without an activity and the other with an activity, with the profile
    // both active and inactive; every path must end the app exactly once.
    assertEquals(1, exitsFor(Platform.AMAZON, false, true));
    assertEquals(1, exitsFor(Platform.GOOGLE, true, true));
    assertEquals(1, exitsFor(Platform.GOOGLE, true, false));
  }
}
