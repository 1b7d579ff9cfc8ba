// Stand-in for Play asset delivery's internal set of pack-state listeners.
package oblanex;

import android.content.Context;

public class Scoreboard {
  final Context context;
  final ExecutorConfig executorConfig;
  final PackStore packStore;

  public Scoreboard(Context context, ExecutorConfig executorConfig, PackStore packStore) {
    this.context = context;
    this.executorConfig = executorConfig;
    this.packStore = packStore;
  }
}
