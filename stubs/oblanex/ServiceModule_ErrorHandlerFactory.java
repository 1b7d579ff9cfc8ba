// Stand-in for Play asset delivery's internal factory over the service: id 0 the installer,
// id 1 the listener registry.
package oblanex;

import javax.inject.Provider;

public final class ServiceModule_ErrorHandlerFactory implements Provider<Object> {
  private final Provider<MenuItem> service;
  private final int id;

  public ServiceModule_ErrorHandlerFactory(Provider<MenuItem> service, int id) {
    this.service = service;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new MenuPage(service.get());
      case 1:
        return new ListenerRegistry(service.get());
      default:
        throw new AssertionError(id);
    }
  }
}
