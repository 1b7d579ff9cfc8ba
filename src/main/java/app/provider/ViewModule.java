/*
 * The shogi game module, fixing GameModule's piece, move and result types.
 */
package app.provider;

import app.di.GameModule;
import app.screen.PieceSetData;
import gamestate.MoveResult;

import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;

public class ViewModule extends GameModule<ShogiPieceType, ShogiPieceMove, MoveResult> {

  public ViewModule() {
  }

  /**
   * Builds a piece definition with the given id and index and an image name of FirstKing plus the
   * id; for example, id 2 gives FirstKing2.png.
   */
  public static PieceSetData.PieceDefinition createPieceSprite(String id, int index) {
    return new PieceSetData.PieceDefinition(id, index, "FirstKing" + id + ".png");
  }
}
