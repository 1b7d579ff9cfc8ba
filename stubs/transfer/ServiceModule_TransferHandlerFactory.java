// Stand-in for Play asset delivery's internal factory of the pack transfer handler.
package transfer;

import java.util.concurrent.Executor;
import javax.inject.Provider;
import oblanex.BoardStyleOptions;
import oblanex.ConfigStore;
import oblanex.MenuItem;
import oblanex.RequestQueue;
import oblanex.Scoreboard;

public final class ServiceModule_TransferHandlerFactory implements Provider<BoardStyleOptions> {
  private final Provider<MenuItem> service;
  private final Provider<Scoreboard> listeners;
  private final Provider<RequestQueue> requests;
  private final Provider<Executor> executor;
  private final Provider<ConfigStore> config;

  public ServiceModule_TransferHandlerFactory(Provider<MenuItem> service,
      Provider<Scoreboard> listeners, Provider<RequestQueue> requests,
      Provider<Executor> executor, Provider<ConfigStore> config) {
    this.service = service;
    this.listeners = listeners;
    this.requests = requests;
    this.executor = executor;
    this.config = config;
  }

  @Override
  public BoardStyleOptions get() {
    return new BoardStyleOptions(service.get(), listeners, requests.get(), executor.get(),
        config.get());
  }
}
