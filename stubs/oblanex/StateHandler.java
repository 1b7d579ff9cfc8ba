// Stand-in for Play asset delivery's internal pack state handler.
package oblanex;

import javax.inject.Provider;

public class StateHandler {
  final MenuItem service;
  final Provider<Scoreboard> listeners;
  final Provider<CallbackHandler> callbacks;
  final ConfigStore config;

  StateHandler(MenuItem service, Provider<Scoreboard> listeners,
      Provider<CallbackHandler> callbacks, ConfigStore config) {
    this.service = service;
    this.listeners = listeners;
    this.callbacks = callbacks;
    this.config = config;
  }
}
