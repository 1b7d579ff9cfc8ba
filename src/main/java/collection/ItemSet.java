/*
 * Namespace interface whose Creator builds an item from its numeric id.
 */
package collection;

/**
 * A fixed set of items numbered by id.
 */
public interface ItemSet {
  /**
   * Gives the item with an id.
   */
  interface Creator<T> {
    T create(int id);
  }
}
