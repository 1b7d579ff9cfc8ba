// Stand-in for Play asset delivery's internal executor settings of the asset-pack service.
package oblanex;

import android.content.Context;

public class ExecutorConfig {
  final Context context;
  final ConfigStore config;

  public ExecutorConfig(Context context, ConfigStore config) {
    this.context = context;
    this.config = config;
  }
}
