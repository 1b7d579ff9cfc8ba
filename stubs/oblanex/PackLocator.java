// Stand-in for Play asset delivery's internal factory of the pack store.
package oblanex;

import android.content.Context;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class PackLocator implements Provider<PackStore> {
  private final Provider<String> packageName;
  private final Provider<CallbackHandler> callbacks;
  private final Provider<ConfigStore> config;
  private final Provider<Context> context;
  private final Provider<StorageFactory> storage;
  private final Provider<Executor> executor;

  public PackLocator(Provider<String> packageName, Provider<CallbackHandler> callbacks,
      Provider<ConfigStore> config, Provider<Context> context, Provider<StorageFactory> storage,
      Provider<Executor> executor) {
    this.packageName = packageName;
    this.callbacks = callbacks;
    this.config = config;
    this.context = context;
    this.storage = storage;
    this.executor = executor;
  }

  @Override
  public PackStore get() {
    return new PackStore(packageName.get(), callbacks, config.get(), context.get(), storage.get(),
        executor.get());
  }
}
