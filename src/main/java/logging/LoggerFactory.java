/*
 * Creates a Logger tagged with a class's simple name.
 */
package logging;

/**
 * Makes a Logger tagged with a class's simple name.
 */
public class LoggerFactory {
  public Logger getLogger(Class<?> type) {
    // Returns a new Logger on every call.
    return new Logger(type.getSimpleName());
  }
}
