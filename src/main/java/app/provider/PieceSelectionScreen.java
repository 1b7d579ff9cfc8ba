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

/**
 * Lists one entry per colorless piece type for a given side.
 */
public class PieceSelectionScreen extends BaseChooser {

  public PieceSelectionScreen(
      EventBus<Event> resources,
      Dimension dimension,
      PieceImageNamer pieceNamer,
      InitialBoardSetup boardSetup
  ) {
    super(resources, new Board(new ShogiPieceType.Factory(), dimension));
    this.pieceNamer = pieceNamer;
    this.boardSetup = boardSetup;
  }

  @Override
  public int getRows() {
    // Eight rows by two columns gives sixteen slots for the items.
    return (int) 8;
  }

  @Override
  public int getColumns() {
    return (int) 2;
  }

  @Override
  public List<Integer> getItemIds(GameSide side) {
    final List<Integer> _pieces = new ArrayList<>();
    // Ids follow CACHED_VALUES order, each turned into the piece of the requested side.
    for (ShogiPieceTypeNoColor raw : ShogiPieceTypeNoColor.CACHED_VALUES) {
      final ShogiPieceType p = raw.toPieceType(side);
      _pieces.add(p.getId());
    }
    return _pieces;
  }

  @Override
  public String getItemName(int key) {
    // The key must be an id produced by getItemIds so the factory can rebuild the piece.
    final ShogiPieceType piece = new ShogiPieceType.Factory().create(key);
    final String name = pieceNamer.format(piece);
    return name;
  }

  @Override
  public void onConfirm() {
    final InitialBoardSetup setup = boardSetup;
    setup.loadStartPosition((BoardView) board);
    refresh();
  }

  public final InitialBoardSetup boardSetup;
  public final PieceImageNamer pieceNamer;
}
