// Stand-in for Play asset delivery's internal component: it hands the asset-pack graph the
// application Context.
package oblanex;

import android.content.Context;

public class DisplaySettings {
  final Context context;

  public DisplaySettings(Context context) {
    this.context = context;
  }
}
