/*
 * Runs shogi moves on a ShogiGameState and reports, for each move, how the board changed.
 * applyAndDiff copies the board, applies the move to the live state, then matches pieces by id
 * between the copy and the result. It sorts them into added, moved, removed and changed lists,
 * returned together with the captured pieces. copy and createSnapshot both wrap state.copy() in a
 * new controller.
 */
package app.provider;

import com.google.common.collect.ImmutableList;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import app.board.BoardView;
import com.google.common.base.Preconditions;
import diff.MoveDiff;
import gameplay.BaseGame;
import gameplay.Game;
import gameplay.Snapshot;
import gamestate.MoveResult;
import logging.LoggerFactory;
import piece.PieceKind;
import piece.PlacedPiece;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ShogiGameController extends BaseGame {

  public ShogiGameController(LoggerFactory logger, ShogiGameState state) {
    super(logger, state);
    // The state is kept here as ShogiGameState as well as passed to the base class, so its
    // ShogiGameState methods can be called without casting.
    this.state = state;
  }

  @Override
  public Game copy() {
    return new ShogiGameController(loggerFactory, state.copy());
  }

  public Snapshot<ShogiPieceType, Cell, Dimension, ShogiPieceMove> createSnapshot() {
    // Does the same as copy, but is typed as a Snapshot.
    return new ShogiGameController(loggerFactory, state.copy());
  }

  @Override
  public ShogiGameState getState() {
    return state;
  }

  @Override
  public MoveResult applyAndDiff(final PieceMove move) {
    final ShogiPieceMove shogiMove = (ShogiPieceMove) move;
    // The copy is taken before applyMove, so the pre-move board survives whatever applyMove does
    // to the live one.
    final BoardView sourceGrid = state.getBoard().copy();
    state.applyMove(shogiMove);
    final BoardView resultGrid = state.getBoard();
    final Iterable affectedCoordinates = sourceGrid.getCoordinates();
    // Both boards must list the same coordinates, because the loops below read both of them over
    // the one coordinate list.
    Preconditions.checkState(Objects.equals(affectedCoordinates, resultGrid.getCoordinates()));
    final Map<Integer, Coordinate> sourceMap = new HashMap<>();
    final Map<Integer, Integer> typeIdMap = new HashMap<>();
    for (Coordinate coord : (Iterable<Coordinate>) affectedCoordinates) {
      final int pieceId = sourceGrid.getPieceId(coord);
      // -1 marks an empty cell. Each occupied cell records its piece id's position and type id
      // from before the move.
      if (pieceId != -1) {
        sourceMap.put(pieceId, coord);
        typeIdMap.put(pieceId, sourceGrid.getTypeId(coord));
      }
    }
    final ImmutableList.Builder added = ImmutableList.builder();
    final ImmutableList.Builder moved = ImmutableList.builder();
    final ImmutableList.Builder removed = ImmutableList.builder();
    final ImmutableList.Builder changed = ImmutableList.builder();
    final Set<Integer> resultIds = new HashSet<>();
    for (Coordinate coord : (Iterable<Coordinate>) affectedCoordinates) {
      final int pieceId = resultGrid.getPieceId(coord);
      if (pieceId != -1) {
        final PieceKind piece = resultGrid.getPiece(coord);
        final PlacedPiece placed = new PlacedPiece<>(coord, piece, pieceId);
        resultIds.add(pieceId);
        final Coordinate oldCoord = sourceMap.get(pieceId);
        // An id absent before the move is a new piece. A known id counts as moved if its
        // coordinate differs and as changed if its type id differs. A piece that moves and changes
        // type, say id 5 from c3 to c4 with a new type id, lands in both lists; one left in place
        // unchanged lands in neither.
        if (oldCoord == null) {
          added.add(placed);
        } else {
          if (!Objects.equals(oldCoord, coord)) {
            moved.add(placed);
          }
          if (typeIdMap.get(pieceId).intValue() != resultGrid.getTypeId(coord)) {
            changed.add(placed);
          }
        }
      }
    }
    // Ids present before the move but missing after it are reported as removed, by id only.
    for (Integer pieceId : sourceMap.keySet()) {
      if (!resultIds.contains(pieceId.intValue())) {
        removed.add(pieceId);
      }
    }
    final MoveDiff diff = new MoveDiff<>(
        added.build(),
        moved.build(),
        removed.build(),
        changed.build()
    );
    // Captured pieces are read from the state after the move has been applied.
    return new MoveResult(diff, state.getCapturedPieces());
  }

  @Override
  public PieceMove normalizeMove(final PieceMove move, boolean isReady) {
    final ShogiPieceMove shogiMove = (ShogiPieceMove) move;
    // When isReady is true, the move is rewritten with promotion status NO; otherwise it is
    // returned as is.
    if (isReady) {
      return shogiMove.withPromotionStatus(ShogiPieceMove.PromotionStatus.NO);
    }
    return shogiMove;
  }

  public final ShogiGameState state;
}
