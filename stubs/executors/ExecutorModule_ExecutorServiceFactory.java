// Stand-in for Play asset delivery's internal factory of the asset-pack background executor.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Provider;

public enum ExecutorModule_ExecutorServiceFactory implements Provider<Executor> {
  INSTANCE;

  @Override
  public Executor get() {
    return Executors.newSingleThreadExecutor(
        runnable -> {
          Thread thread = new Thread(runnable, "AssetPackBackgroundExecutor");
          thread.setDaemon(true);
          return thread;
        });
  }
}
