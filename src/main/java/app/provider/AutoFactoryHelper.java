/*
 * Guards a constructor-injected provider of ShogiGameController against null, reporting which
 * argument index was null.
 */
package app.provider;

import javax.inject.Provider;

public final class AutoFactoryHelper {

  public final Provider<ShogiGameController> controllerProvider;

  public AutoFactoryHelper(Provider<ShogiGameController> controllerProvider) {
    this.controllerProvider = checkNotNullArgument(controllerProvider, 1);
  }

  /**
   * Returns arg unchanged so it can wrap an assignment. A null arg throws NullPointerException
   * naming the index, for example 1 for the constructor's provider.
   */
  public static <T> T checkNotNullArgument(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
