/*
 * A holder class that cannot be instantiated. Its Wrapper subclass of Table keeps a reference to
 * another table in its table field.
 */
package ai;

import lookup.Table;

/**
 * Engine helpers.
 */
public final class Engines {
  private Engines() {
  }

  /**
   * A table standing for the table it wraps.
   */
  public static final class Wrapper<K, V> extends Table<K, V> {
    public final Table<K, V> table;

    public Wrapper(Table<K, V> table) {
      this.table = table;
    }
  }
}
