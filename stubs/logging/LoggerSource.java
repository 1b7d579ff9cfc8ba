// Stand-in for Play asset delivery's internal tagged logger (not the app's logging.Logger).
package logging;

public class LoggerSource {
  final String tag;

  public LoggerSource(String tag) {
    this.tag = tag;
  }
}
