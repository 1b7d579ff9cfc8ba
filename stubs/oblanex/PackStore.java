// Stand-in for Play asset delivery's internal store of the app's asset packs.
package oblanex;

import android.content.Context;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class PackStore {
  final String packageName;
  final Provider<CallbackHandler> callbacks;
  final ConfigStore config;
  final Context context;
  final StorageFactory storage;
  final Executor executor;

  PackStore(String packageName, Provider<CallbackHandler> callbacks, ConfigStore config,
      Context context, StorageFactory storage, Executor executor) {
    this.packageName = packageName;
    this.callbacks = callbacks;
    this.config = config;
    this.context = context;
    this.storage = storage;
    this.executor = executor;
  }
}
