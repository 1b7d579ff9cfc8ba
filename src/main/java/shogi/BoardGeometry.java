/*
 * Keeps the Dimension it is built with in a public final field, unchecked.
 */
package shogi;

import com.rensalix.serializable.tile.Dimension;

/**
 * The geometry of a board of the given size.
 */
public final class BoardGeometry {

  public final Dimension dimension;

  public BoardGeometry(Dimension dimension) {
    this.dimension = dimension;
  }
}
