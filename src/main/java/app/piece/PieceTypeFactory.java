/*
 * A single-method interface that maps a piece kind T to its GameSide, so a lambda can implement
 * it.
 */
package app.piece;

import com.rensalix.serializable.side.GameSide;

import piece.PieceKind;

/**
 * Tells which side a piece kind belongs to.
 */
public interface PieceTypeFactory<T extends PieceKind> {
  GameSide getSide(T piece);
}
