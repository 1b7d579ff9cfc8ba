// Stand-in for Play asset delivery's internal registry of service listeners.
package oblanex;

public class ListenerRegistry {
  final MenuItem service;

  ListenerRegistry(MenuItem service) {
    this.service = service;
  }
}
