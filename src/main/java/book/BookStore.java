/*
 * Holds the opening book's file names in the very list it was given.
 */
package book;

import java.util.List;

/**
 * The opening book files.
 */
public final class BookStore {

  public final List<String> files;

  public BookStore(List<String> files) {
    this.files = files;
  }
}
