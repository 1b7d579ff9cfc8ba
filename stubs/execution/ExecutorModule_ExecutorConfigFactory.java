// Stand-in for Play asset delivery's internal factory of the executor settings (id 9).
package execution;

import android.content.Context;
import javax.inject.Provider;
import oblanex.ConfigStore;
import oblanex.ExecutorConfig;

public final class ExecutorModule_ExecutorConfigFactory implements Provider<ExecutorConfig> {
  private final Provider<Context> context;
  private final Provider<ConfigStore> config;
  private final int id;

  public ExecutorModule_ExecutorConfigFactory(Provider<Context> context,
      Provider<ConfigStore> config, int id) {
    this.context = context;
    this.config = config;
    this.id = id;
  }

  @Override
  public ExecutorConfig get() {
    switch (id) {
      case 9:
        return new ExecutorConfig(context.get(), config.get());
      default:
        throw new AssertionError(id);
    }
  }
}
