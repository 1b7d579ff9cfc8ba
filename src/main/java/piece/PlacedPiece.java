/*
 * An immutable record of a piece of kind T, the coordinate it stands on, and its board id.
 */
package piece;

import com.rensalix.serializable.tile.Coordinate;

/**
 * A piece with its board id, standing on a coordinate.
 */
public final class PlacedPiece<T extends PieceKind> {
  public final Coordinate coordinate;
  public final T piece;
  public final int id;

  public PlacedPiece(Coordinate coordinate, T piece, int id) {
    this.coordinate = coordinate;
    this.piece = piece;
    this.id = id;
  }

  /**
   * Prints as piece#id@coordinate: a piece printing as P, with id 3, at coordinate c gives P#3@c.
   */
  @Override
  public String toString() {
    return piece + "#" + id + "@" + coordinate;
  }
}
