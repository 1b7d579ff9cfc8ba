// Stand-in for Play asset delivery's internal factory of the app's package name (id 5).
package service;

import android.content.Context;
import javax.inject.Provider;

public final class ServiceModule_PackageNameFactory implements Provider<String> {
  private final Provider<Context> context;
  private final int id;

  public ServiceModule_PackageNameFactory(Provider<Context> context, int id) {
    this.context = context;
    this.id = id;
  }

  @Override
  public String get() {
    switch (id) {
      case 5:
        return context.get().getPackageName();
      default:
        throw new AssertionError(id);
    }
  }
}
