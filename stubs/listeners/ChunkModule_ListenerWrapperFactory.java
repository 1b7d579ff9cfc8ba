// Stand-in for Play asset delivery's internal factory of the listener wrapper.
package listeners;

import javax.inject.Provider;
import oblanex.Scoreboard;

public final class ChunkModule_ListenerWrapperFactory implements Provider<ListenerWrapper> {
  private final Provider<Scoreboard> listeners;

  public ChunkModule_ListenerWrapperFactory(Provider<Scoreboard> listeners) {
    this.listeners = listeners;
  }

  @Override
  public ListenerWrapper get() {
    return new ListenerWrapper(listeners);
  }
}
