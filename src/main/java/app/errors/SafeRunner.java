package app.errors;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Wraps an operation with code to intercept any exceptions that happen and log them.
 */
public final class SafeRunner {

  public final Logger logger;
  public final ErrorListener errorListener;

  public SafeRunner(LoggerFactory loggerFactory, ErrorListener errorListener) {
    this.logger = loggerFactory.getLogger(SafeRunner.class);
    this.errorListener = errorListener;
  }

  /**
   * Runs the given operation. If an exception is thrown then it is logged and passed to the
   * error listener.
   *
   * @param operationId to log
   * @param operation to run
   */
  public void runSafely(String operationId, Runnable operation) {
    try {
      // Only Exception is caught, so an Error propagates to the caller. The success line is logged
      // only when run returns normally.
      operation.run();
      logger.debug("[%s] Operation succeeded.", operationId);
    } catch (Exception e) {
      logger.debug("[%s] Operation failed: %s", operationId, e);
      // The listener receives the same operationId that appears in the log line.
      errorListener.onError(operationId, e);
    }
  }
}
