/*
 * Turns a piece of type T into a file name string, with a prefix that can be set.
 */
package display;

/**
 * Names the image file of a piece; setPrefix picks the piece set.
 */
public interface NameFormatter<T> {
  void setPrefix(String prefix);

  String format(T piece);
}
