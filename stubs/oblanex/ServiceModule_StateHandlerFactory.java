// Stand-in for Play asset delivery's internal factory of the pack state handler.
package oblanex;

import javax.inject.Provider;

public final class ServiceModule_StateHandlerFactory implements Provider<StateHandler> {
  private final Provider<MenuItem> service;
  private final Provider<Scoreboard> listeners;
  private final Provider<CallbackHandler> callbacks;
  private final Provider<ConfigStore> config;

  public ServiceModule_StateHandlerFactory(Provider<MenuItem> service,
      Provider<Scoreboard> listeners, Provider<CallbackHandler> callbacks,
      Provider<ConfigStore> config) {
    this.service = service;
    this.listeners = listeners;
    this.callbacks = callbacks;
    this.config = config;
  }

  @Override
  public StateHandler get() {
    return new StateHandler(service.get(), listeners, callbacks, config.get());
  }
}
