// Stand-in for Play asset delivery's internal asset-pack service (the binding to the store app).
package oblanex;

import android.content.Context;

public class MenuItem {
  final Context context;
  final StorageFactory storage;

  public MenuItem(Context context, StorageFactory storage) {
    this.context = context;
    this.storage = storage;
  }
}
