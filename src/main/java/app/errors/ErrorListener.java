package app.errors;

/**
 * An interface that gets alerted when an operation fails.
 */
public interface ErrorListener {

  /**
   * To be called whenever an operation fails.
   *
   * @param operation The name of the operation.
   * @param ex The cause of the failure.
   */
  void onError(String operation, Exception ex);
}
