/*
 * A mutable holder whose level stays null until it is assigned.
 */
package app.log;

/**
 * The logging settings.
 */
public class LogConfig {

  public LogLevel level;
}
