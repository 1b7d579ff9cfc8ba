/*
 * Reports a piece's side by casting it to ShogiPieceType, so any other PieceKind makes getSide
 * throw ClassCastException.
 */
package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;

import app.piece.PieceTypeFactory;
import piece.PieceKind;

public class PieceSideResolver implements PieceTypeFactory {

  @Override
  public GameSide getSide(PieceKind piece) {
    return ((ShogiPieceType) piece).getSide();
  }
}
