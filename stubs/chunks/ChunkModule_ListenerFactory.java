// Stand-in for Play asset delivery's internal factory of the chunk listener.
package chunks;

import javax.inject.Provider;
import listeners.ListenerWrapper;
import oblanex.MenuItem;
import oblanex.RequestQueue;

public final class ChunkModule_ListenerFactory implements Provider<ChunkListener> {
  private final Provider<RequestQueue> requests;
  private final Provider<MenuItem> service;
  private final Provider<ListenerWrapper> wrapper;

  public ChunkModule_ListenerFactory(Provider<RequestQueue> requests, Provider<MenuItem> service,
      Provider<ListenerWrapper> wrapper) {
    this.requests = requests;
    this.service = service;
    this.wrapper = wrapper;
  }

  @Override
  public ChunkListener get() {
    return new ChunkListener(requests.get(), service.get(), wrapper.get());
  }
}
