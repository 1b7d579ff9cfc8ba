/*
 * Shows piece types in an 8-row, 2-column chooser and, when confirmed, loads the standard start
 * position onto its own board. Item ids come from the piece types of the requested side. Each id
 * is turned back into a piece to get its image file name from the PieceImageNamer.
 */
package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.shogi.ShogiPieceTypeNoColor;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;

import chooser.BaseChooser;
import events.EventBus;
import events.Event;
import app.board.Board;
import app.board.BoardView;

import java.util.ArrayList;
import java.util.List;

public class PieceSelectionScreen extends BaseChooser {

  public PieceSelectionScreen(
      EventBus<Event> eventBus,
      Dimension dimension,
      PieceImageNamer pieceNamer,
      InitialBoardSetup boardSetup
  ) {
    // The board handed to the chooser is built here from the given dimension. onConfirm later
    // fills it, so the dimension must suit the eleven-row start layout.
    super(eventBus, new Board(new ShogiPieceType.Factory(), dimension));
    this.pieceNamer = pieceNamer;
    this.boardSetup = boardSetup;
  }

  @Override
  public int getRows() {
    return 8;
  }

  @Override
  public int getColumns() {
    return 2;
  }

  @Override
  public List<Integer> getItemIds(GameSide side) {
    // Produces one id per colorless piece type, in CACHED_VALUES order, each turned into the piece
    // of the requested side.
    final List<Integer> ids = new ArrayList<>();
    for (ShogiPieceTypeNoColor noColor : ShogiPieceTypeNoColor.CACHED_VALUES) {
      final ShogiPieceType piece = noColor.toPieceType(side);
      ids.add(piece.getId());
    }
    return ids;
  }

  @Override
  public String getItemName(int key) {
    // Each call rebuilds the id into a piece with a new factory, then names it with the shared
    // namer.
    final ShogiPieceType piece = new ShogiPieceType.Factory().create(key);
    return pieceNamer.format(piece);
  }

  @Override
  public void onConfirm() {
    // Clears the board and loads the start position onto it, then calls refresh once the board has
    // changed.
    boardSetup.loadStartPosition((BoardView) board);
    refresh();
  }

  public final InitialBoardSetup boardSetup;
  public final PieceImageNamer pieceNamer;
}
