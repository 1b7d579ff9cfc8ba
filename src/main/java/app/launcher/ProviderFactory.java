/*
 * Each get() call asks the wrapped provider for one value and returns a new wrapper on every call.
 * Mode 0 gives a NotificationPresenter for an Activity, 1 a StoreServiceAdapter, 2 a CachedSource,
 * 3 a CacheSync, 4 a LoopRunner, and any other mode an AdController. The source value must match
 * the mode's type, or the cast throws ClassCastException.
 */
package app.launcher;

import javax.inject.Provider;

import android.app.Activity;

import adverts.AdController;

import ads.AdManager;

import cache.SimpleCache;

import data.CachedSource;
import data.DataSource;

import loop.GameLoop;
import loop.LoopRunner;

import store.StoreService;
import store.StoreServiceAdapter;

import sync.CacheSync;

/** Builds the object selected by {@code mode} from the value of the wrapped provider. */
public final class ProviderFactory implements Provider {
  public final int mode;
  public final Provider sourceProvider;

  public ProviderFactory(Provider sourceProvider, int mode) {
    this.mode = mode;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    switch (mode) {
      case 0:
        {
          Activity activity = (Activity) sourceProvider.get();
          return new NotificationPresenter(activity);
        }
      case 1:
        {
          StoreService storeService = (StoreService) sourceProvider.get();
          return new StoreServiceAdapter(storeService);
        }
      case 2:
        {
          DataSource dataSource = (DataSource) sourceProvider.get();
          return new CachedSource<>(dataSource);
        }
      case 3:
        {
          SimpleCache cache = (SimpleCache) sourceProvider.get();
          return new CacheSync(cache);
        }
      case 4:
        {
          GameLoop gameLoop = (GameLoop) sourceProvider.get();
          return new LoopRunner<>(gameLoop);
        }
      // Any mode outside 0 to 4, such as 5 or -1, expects an AdManager here.
      default:
        {
          AdManager adManager = (AdManager) sourceProvider.get();
          return new AdController(adManager);
        }
    }
  }
}
