// Stand-in for Play asset delivery's internal pack transfer handler.
package oblanex;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public class BoardStyleOptions {
  final MenuItem service;
  final Provider<Scoreboard> listeners;
  final RequestQueue requests;
  final Executor executor;
  final ConfigStore config;

  public BoardStyleOptions(MenuItem service, Provider<Scoreboard> listeners,
      RequestQueue requests, Executor executor, ConfigStore config) {
    this.service = service;
    this.listeners = listeners;
    this.requests = requests;
    this.executor = executor;
    this.config = config;
  }
}
