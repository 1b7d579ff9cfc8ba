// Stand-in for Play asset delivery's internal factory of the asset-pack service's logger.
package loggers;

import javax.inject.Provider;
import logging.LoggerSource;

public enum ServiceModule_LoggerFactory implements Provider<LoggerSource> {
  INSTANCE;

  @Override
  public LoggerSource get() {
    return new LoggerSource("AssetPackService");
  }
}
