// Stand-in for Play asset delivery's internal factory of the asset-pack request queue.
package oblanex;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class RequestQueueFactory implements Provider<RequestQueue> {
  private final Provider<MenuItem> service;
  private final Provider<Scoreboard> listeners;
  private final Provider<ConfigStore> config;
  private final Provider<Executor> executor;

  public RequestQueueFactory(Provider<MenuItem> service, Provider<Scoreboard> listeners,
      Provider<ConfigStore> config, Provider<Executor> executor) {
    this.service = service;
    this.listeners = listeners;
    this.config = config;
    this.executor = executor;
  }

  @Override
  public RequestQueue get() {
    return new RequestQueue(service.get(), listeners, config.get(), executor.get());
  }
}
