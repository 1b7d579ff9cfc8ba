/*
 * Builds AssetPackModule's provider graph from a DisplaySettings on the Robolectric application
 * and checks by identity that each object reached through the session manager is the one the
 * module's own providers give.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPackModuleTest {
  @Test
  public void buildsItsGraphAndGivesOneManager() {
    Context context = RuntimeEnvironment.getApplication();
    AssetPackModule module = new AssetPackModule(new DisplaySettings(context));
    SessionManager manager = module.sessionProvider.get();
    // Two calls give the same SessionManager, so that provider keeps one instance.
    assertSame(manager, module.sessionProvider.get());
    assertSame(module.serviceProvider.get(), manager.service);
    // The service keeps the very context the module was built from.
    assertSame(context, manager.service.context);
    // both delegates are bound: the listener set reaches the pack store, the pack store the
    // download service's callbacks, which see the same listener set
    Scoreboard listeners = manager.listeners.get();
    assertSame(module.packStoreProvider.get(), listeners.packStore);
    // The pack store holds the application's package name.
    assertEquals(context.getPackageName(), listeners.packStore.packageName);
    CallbackHandler callbacks = listeners.packStore.callbacks.get();
    assertSame(module.callbackProvider.get(), callbacks);
    assertSame(listeners, callbacks.listeners.get());
    assertSame(callbacks, module.downloadTaskProvider2.get().callbacks.get());
  }
}
