// Stand-in for Play asset delivery's internal asset-pack request queue.
package oblanex;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public class RequestQueue {
  final MenuItem service;
  final Provider<Scoreboard> listeners;
  final ConfigStore config;
  final Executor executor;

  RequestQueue(MenuItem service, Provider<Scoreboard> listeners, ConfigStore config,
      Executor executor) {
    this.service = service;
    this.listeners = listeners;
    this.config = config;
    this.executor = executor;
  }
}
