// Stand-in for Play asset delivery's internal factory that provides the component's Context.
package oblanex;

import android.content.Context;
import javax.inject.Provider;

public final class ContextModule_ContextFactory implements Provider<Context> {
  private final DisplaySettings component;

  public ContextModule_ContextFactory(DisplaySettings component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return component.context;
  }
}
