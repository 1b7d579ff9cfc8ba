// Stand-in for Play asset delivery's internal factory of the session manager.
package session;

import javax.inject.Provider;
import logging.LoggerSource;
import oblanex.MenuItem;
import oblanex.Scoreboard;
import oblanex.SessionManager;

public final class SessionFactory implements Provider<SessionManager> {
  private final Provider<MenuItem> service;
  private final Provider<Scoreboard> listeners;
  private final Provider<LoggerSource> logger;

  public SessionFactory(Provider<MenuItem> service, Provider<Scoreboard> listeners,
      Provider<LoggerSource> logger) {
    this.service = service;
    this.listeners = listeners;
    this.logger = logger;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(service.get(), listeners, logger.get());
  }
}
