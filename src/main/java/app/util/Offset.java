/*
 * Holds an immutable pair of signed column and row steps, set once.
 */
package app.util;

/**
 * The step from one cell to another: dx columns and dy rows.
 */
public final class Offset {
  public final int dx;
  public final int dy;

  public Offset(int dx, int dy) {
    this.dx = dx;
    this.dy = dy;
  }
}
