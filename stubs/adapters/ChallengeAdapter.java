// Stand-in for Play asset delivery's internal factory of the pack-state listener set.
package adapters;

import android.content.Context;
import javax.inject.Provider;
import oblanex.ExecutorConfig;
import oblanex.PackStore;
import oblanex.Scoreboard;

public final class ChallengeAdapter implements Provider<Scoreboard> {
  private final Provider<Context> context;
  private final Provider<ExecutorConfig> executorConfig;
  private final Provider<PackStore> packStore;

  public ChallengeAdapter(Provider<Context> context, Provider<ExecutorConfig> executorConfig,
      Provider<PackStore> packStore) {
    this.context = context;
    this.executorConfig = executorConfig;
    this.packStore = packStore;
  }

  @Override
  public Scoreboard get() {
    return new Scoreboard(context.get(), executorConfig.get(), packStore.get());
  }
}
