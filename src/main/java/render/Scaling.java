/*
 * Holds a pair of immutable float scale factors, one for each axis, in Factors.
 */
package render;

/**
 * Scaling of drawn pieces.
 */
public final class Scaling {

  /**
   * Horizontal and vertical scale factors.
   */
  public static final class Factors {
    public final float x;
    public final float y;

    public Factors(float x, float y) {
      this.x = x;
      this.y = y;
    }
  }
}
