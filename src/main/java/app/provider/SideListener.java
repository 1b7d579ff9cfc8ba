/*
 * Two callbacks that take no arguments and return nothing; each implementer decides what reset and
 * refresh do.
 */
package app.provider;

/**
 * Told when the side to move changes.
 */
public interface SideListener {
  void reset();

  void refresh();
}
