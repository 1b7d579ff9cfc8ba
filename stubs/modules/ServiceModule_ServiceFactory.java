// Stand-in for Play asset delivery's internal factory of the asset-pack service (id 10).
package modules;

import android.content.Context;
import javax.inject.Provider;
import oblanex.MenuItem;
import oblanex.StorageFactory;

public final class ServiceModule_ServiceFactory implements Provider<MenuItem> {
  private final Provider<Context> context;
  private final Provider<StorageFactory> storage;
  private final int id;

  public ServiceModule_ServiceFactory(Provider<Context> context, Provider<StorageFactory> storage,
      int id) {
    this.context = context;
    this.storage = storage;
    this.id = id;
  }

  @Override
  public MenuItem get() {
    switch (id) {
      case 10:
        return new MenuItem(context.get(), storage.get());
      default:
        throw new AssertionError(id);
    }
  }
}
