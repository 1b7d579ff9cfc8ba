/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package errors;

/**
 * An engine failed to give a legal move.
 */
public class EngineException extends RuntimeException {
  public EngineException(String message) {
    super(message);
  }
}
