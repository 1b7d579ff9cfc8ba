/*
 * Lets each kind of piece be identified by an integer id.
 */
package piece;

/**
 * A kind of piece with a stable id.
 */
public interface PieceKind {
  int getId();
}
