package sfen;

/*
 * Stand-in for the engine port's text helpers (outside code, not served by any registry).
 */
public final class SfenTextUtil {
  private SfenTextUtil() {
  }

  public static boolean isSet(int value) {
    return value != 0;
  }

  /**
   * Reads a position text a character at a time.
   */
  public static final class Reader {
    public final StringBuilder buffer;
    /**
     * The index of the next character to read.
     */
    public int position;

    public Reader(String text) {
      this.buffer = new StringBuilder(text);
    }

    /**
     * The next character, or null at the end.
     */
    public Character next() {
      return position < buffer.length() ? buffer.charAt(position++) : null;
    }

    /**
     * The next character without reading it, or 0 at the end.
     */
    public char peek() {
      return position < buffer.length() ? buffer.charAt(position) : 0;
    }

    public void skipWhitespace() {
      while (position < buffer.length() && Character.isWhitespace(buffer.charAt(position))) {
        position++;
      }
    }

    /**
     * Skips white space and reads a decimal number; 0 when no digit follows.
     */
    public Integer nextInt() {
      skipWhitespace();
      int value = 0;
      while (position < buffer.length() && Character.isDigit(buffer.charAt(position))) {
        value = value * 10 + (buffer.charAt(position++) - '0');
      }
      return value;
    }
  }
}
