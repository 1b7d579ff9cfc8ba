/*
 * Scores each legal move of a shogi position by playing it one ply ahead and then undoing it. The
 * moves are then sorted by score, highest first, and only the best few are kept. The game passed
 * in must also be a ShogiGameState, because the moves are applied through the Game interface but
 * read back through the state. Each edge's own value field holds its score, and
 * MoveScoreComparator sorts on it.
 */
package app.engine;

import app.provider.ShogiGameState;

import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.side.GameSide;

import gametree.Edge;
import gametree.Game;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ordering.MoveOrdering;

import app.result.CheckStatus;

public class MoveOrderer implements MoveOrdering {
    public final PieceValues pieceValues;

    public MoveOrderer(PieceValues pieceValues) {
        this.pieceValues = pieceValues;
    }

    @Override
    public List<Edge> orderMoves(Game game) {
        ShogiGameState state = (ShogiGameState) game;
        ArrayList list = new ArrayList<>();
        for (ShogiPieceMove move : state.getLegalMoves()) {
            list.add(move);
        }
        int size = list.size();
        int i = 0;
        // The early return needs exactly one legal move whose existing value is at least 1000000.
        // That move then comes back unscored and unsorted.
        if (size == 1 && (((Edge) Iterables.getOnlyElement(list)).getValue() < 1000000 ? 0 : 1) != 0) {
            return list;
        }
        // Score each move one ply deep
        for (Edge edge : (ArrayList<Edge>) list) {
            game.applyEdge(edge);
            Objects.requireNonNull(pieceValues);
            GameSide mover = state.getCurrentSide().opponent();
            CheckStatus outcome = state.getOutcome();
            int score;
            if (outcome.isFinished()) {
                // A status of 2 scores 0. Otherwise the side that just moved gets +1000000 if it
                // won and -1000000 if it lost.
                score = outcome.status == 2 ? 0 : outcome.winner == mover ? 1000000 : -1000000;
            } else {
                int checkBonus = state.isChecked() ? 5 : 0;
                GameSide sideToMove = state.getCurrentSide();
                // The score is the pieces captured by the mover minus those captured by the reply
                // side, plus 5 if the reply side is in check. For example, 3 - 1 + 5 = 7.
                score = state.countCapturedBySide(sideToMove.opponent()) - state.countCapturedBySide(sideToMove) + checkBonus;
            }
            game.rollbackEdge(edge);
            // The move is undone before the value is stored, so the next edge starts from the
            // original position. Every edge gets the same offset (for example, 20 moves add 200),
            // so the ordering does not change.
            edge.setValue(score + list.size() * 10);
        }
        Collections.sort(list, MoveScoreComparator.INSTANCE);
        // Keep at most 6 drops and 18 board moves
        ArrayList<Edge> selected = new ArrayList<>();
        int boardMoves = 0;
        int dropMoves = 0;
        // Walks the moves in score order, so the highest-scored drops and board moves are kept
        // first. The result has at most 24 edges.
        for (; i < list.size(); i++) {
            ShogiPieceMove move = (ShogiPieceMove) list.get(i);
            if (move.isDropMove()) {
                if (dropMoves < 6) {
                    selected.add(move);
                    dropMoves++;
                }
            } else if (boardMoves < 18) {
                selected.add(move);
                boardMoves++;
            }
            if (dropMoves >= 6 && boardMoves >= 18) {
                break;
            }
        }
        return selected;
    }
}
