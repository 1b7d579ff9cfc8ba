package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;

import position.Position;

import java.util.List;

/**
 * Mutable game position used by ShogiGameController and the scripted player.
 */
public interface ShogiGameState extends Position<ShogiPieceType, ShogiPieceMove> {

  /**
   * Backs both ShogiGameController.copy() and createSnapshot().
   */
  public abstract ShogiGameState copy();

  public abstract boolean isChecked();

  /**
   * Passed to ScreenBuilder after every move applied through the controller.
   */
  public abstract List<ShogiPieceType> getCapturedPieces();

  public abstract int getCapturedCount(ShogiPieceType piece);

  public abstract int countCapturedBySide(GameSide ownSide);
}
