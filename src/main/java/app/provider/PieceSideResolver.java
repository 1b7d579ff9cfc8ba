package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;

import piece.PieceKind;
import piece.SideResolver;

public class PieceSideResolver implements SideResolver {

  @Override
  public GameSide getSide(PieceKind piece) {
    final GameSide s = ((ShogiPieceType) piece).getSide();
    return s;
  }
}
