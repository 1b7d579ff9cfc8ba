/*
 * Prints each message to standard output as level letter, slash, tag, colon and text. Example: a
 * logger tagged "Stage" turns info("Controller %s connected", "Pad") into "I/Stage: Controller Pad
 * connected".
 */
package logging;

/**
 * Writes tagged messages; with arguments the message is a String.format pattern ("%s").
 */
public class Logger {
  private final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }

  public void debug(String message, Object... args) {
    write("D", message, args);
  }

  public void info(String message, Object... args) {
    write("I", message, args);
  }

  public void error(String message, Object... args) {
    write("E", message, args);
  }

  private void write(String level, String message, Object[] args) {
    // With no arguments the message is printed as written, so a lone '%' is safe; with arguments
    // String.format throws on a malformed pattern.
    System.out.println(level + "/" + tag + ": "
        + (args.length == 0 ? message : String.format(message, args)));
  }
}
