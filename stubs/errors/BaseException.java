// Stand-in for Play asset delivery's internal base of its exceptions.
package errors;

public class BaseException extends RuntimeException {
  public BaseException(String message) {
    super(message);
  }

  public BaseException(Throwable cause) {
    super(cause);
  }
}
