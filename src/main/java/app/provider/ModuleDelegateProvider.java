/*
 * Passes through the MainScreen.DefaultRelayouter from the delegate provider, after checking the
 * module and the delegate for null.
 */
package app.provider;

import app.screen.MainScreen;
import javax.inject.Provider;

import java.util.Objects;

public final class ModuleDelegateProvider implements Provider {
  public ModuleDelegateProvider(
      ViewModule module,
      Provider<MainScreen.DefaultRelayouter> delegateProvider
  ) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public Object get() {
    // The delegate is fetched before the null checks, so the delegate provider runs even when
    // module is null and get then throws.
    final MainScreen.DefaultRelayouter delegate = delegateProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
    return delegate;
  }

  public final Provider<MainScreen.DefaultRelayouter> delegateProvider;
  public final ViewModule module;
}
