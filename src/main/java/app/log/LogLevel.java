/*
 * WARN is the only constant, so a LogLevel variable holds either WARN or null.
 */
package app.log;

/**
 * How much is logged.
 */
public enum LogLevel {
  WARN
}
