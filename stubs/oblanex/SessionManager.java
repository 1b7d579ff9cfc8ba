// Stand-in for Play asset delivery's internal manager of pack download sessions.
package oblanex;

import javax.inject.Provider;
import logging.LoggerSource;

public class SessionManager {
  final MenuItem service;
  final Provider<Scoreboard> listeners;
  final LoggerSource logger;

  public SessionManager(MenuItem service, Provider<Scoreboard> listeners, LoggerSource logger) {
    this.service = service;
    this.listeners = listeners;
    this.logger = logger;
  }
}
