/*
 * Keeps a shogi position on a grid where rows 1 to 9 are the playing area and cells outside them
 * are hand slots, each holding one marker piece while its type's hand count is above zero. It also
 * generates, checks and applies moves on that grid. reset loads a start or custom layout and
 * pushes a base Snapshot. Each applyMove then changes board, material and hand counts, appends one
 * move and pushes one Snapshot through updateHistory, so history stays one entry longer than moves
 * and undo steps back by restoring the new last entry. pieceMoves (with bishopMoves and rookMoves)
 * and dropMoves generate candidates filtered by isSafeMove or a simulated king step, and
 * allLegalMoves expands each board move into promoted and unpromoted variants. A move with a free
 * promotion choice is stored as DECIDING, and the same side keeps the turn until a follow-up
 * choice move settles it; isAttacked is the shared check test behind filtering, snapshots and the
 * pawn-drop mate rule.
 */
package app.provider;

import app.board.Board;
import app.board.BoardView;
import app.engine.PieceValues;
import app.game.AbstractPositionGame;
import geometry.Direction;
import app.util.Offset;
import logging.Logger;
import logging.LoggerFactory;
import piece.PieceKind;
import app.piece.PieceTypeFactory;
import app.result.CheckStatus;
import gametree.Edge;
import gametree.Game;
import app.util.Geometry;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.shogi.ShogiPieceTypeNoColor;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import static com.google.common.collect.Iterables.getLast;

/**
 * Shogi game state implementing {@link ShogiGameState}.
 *
 * <p>Tracks a game of shogi: board position, move history, check state, piece
 * material for each player, and pieces in hand.
 *
 * <p>Mutable; not safe for concurrent use.
 */
public class ShogiGame2 extends AbstractPositionGame<ShogiPieceMove, ShogiPieceType>
    implements ShogiGameState, Game {

    /**
     * Of its valid cells only rows 1 to 9 are playable; getDroppedType and recalculateMaterial
     * treat every other valid cell as a hand slot.
     */
    public static final Dimension boardDimension = Dimension.of(11, 9);

    /**
     * Both tests are needed: a cell can lie inside boardDimension yet sit in a hand row, and such
     * cells must stay out of move generation and attack scans.
     */
    public static boolean isOnBoard(Cell cell) {
        return boardDimension.isValid(cell) && isPlayableRow(cell.getRow());
    }

    public static boolean isPlayableRow(int row) {
        return row >= 1 && row <= 9;
    }

    /**
     * Whether a piece of {@code type} moving as {@code move} has no legal
     * move left on its target row unless it promotes.
     */
    public final boolean mustPromote(ShogiPieceMove move, ShogiPieceType type) {
        int row = move.getToCell().getRow();
        // Forced promotion falls on the far row, row 9 for the first side and row 1 for the
        // second, and for knights also on the row before it. Example: FIRST_PAWN to row 9 returns
        // true, so allLegalMoves offers only a YES variant and applyMove's option list holds just
        // the promoted type, which is placed at once.
        if (type == ShogiPieceType.FIRST_PAWN || type == ShogiPieceType.FIRST_LANCE)
            return row == 9;
        if (type == ShogiPieceType.SECOND_PAWN || type == ShogiPieceType.SECOND_LANCE)
            return row == 1;
        if (type == ShogiPieceType.FIRST_KNIGHT)
            return row == 8 || row == 9;
        if (type == ShogiPieceType.SECOND_KNIGHT)
            return row == 1 || row == 2;
        return false;
    }

    /**
     * Position reached after reset or after one move, built by updateHistory from copies of board,
     * player states and hand counts; undo copies the player states, hand counts and checkers again
     * before use, so later play doesn't write into a stored entry.
     */
    public static final class Snapshot {
        public final Board<ShogiPieceType> board;
        public final PlayerState firstState, secondState;
        public final EnumMap<ShogiPieceType, Integer> snapshotHandCounts;
        public final boolean snapshotChecked;
        public final List<Cell> snapshotCheckers;

        public Snapshot(
                Board<ShogiPieceType> board,
                PlayerState firstState,
                PlayerState secondState,
                EnumMap<ShogiPieceType, Integer> handCounts,
                boolean checked,
                List<Cell> checkers) {
            this.board = board;
            this.firstState = firstState;
            this.secondState = secondState;
            this.snapshotHandCounts = handCounts;
            this.snapshotChecked = checked;
            this.snapshotCheckers = checkers;
        }
    }

    /**
     * When non-null, reset lays out the position from this through boardSetup instead of the start
     * position; the copy constructors pass the same array on.
     */
    public String[] customLayout = null;
    public final InitialBoardSetup boardSetup;
    public final Logger logger;
    /**
     * Side whose pieces pieceMoves, dropMoves, targetsOwnPiece and isSafeMove treat as their own;
     * it is recomputed from the move count by computeSideToMove rather than flipped, so a pending
     * promotion leaves it on the mover.
     */
    public GameSide currentSide;
    /**
     * Check state of currentSide and the cells of its attackers, both set by updateHistory;
     * isSafeMove reads them to judge moves that must answer a check.
     */
    public boolean inCheck;
    public List<Cell> checkers;
    /**
     * After a board move touching the promotion zone: the unpromoted type (unless promotion is
     * forced) followed by the promoted type. It is left filled while a choice is pending and is
     * what getCapturedPieces returns.
     */
    public List<ShogiPieceType> promotionOptions = Collections.emptyList();
    /**
     * One entry per reached position; once reset has run it holds exactly one more entry than
     * moves, which undo relies on.
     */
    public final List<Snapshot> history = new ArrayList<>();
    public PlayerState firstPlayer;
    public PlayerState secondPlayer;
    /**
     * Hand counts keyed by side-specific type, so FIRST_PAWN counts the first side's pawns in
     * hand; absent keys read as zero through getCapturedCount.
     */
    public EnumMap<ShogiPieceType, Integer> handCounts;
    /**
     * Result of the last applyMove, reset to NONE by reset and undo.
     */
    public CheckStatus outcome;

    /**
     * No snapshot exists until reset runs, and undo after a move needs that base entry, since
     * Guava's getLast throws on an empty list.
     */
    public ShogiGame2(
            InitialBoardSetup boardSetup,
            PieceTypeFactory<ShogiPieceType> pieceTypeFactory,
            LoggerFactory loggerFactory) {
        super(pieceTypeFactory, new Board<>(new ShogiPieceType.Factory(), boardDimension), new ArrayList<>());
        this.boardSetup = boardSetup;
        this.logger = loggerFactory.getLogger(ShogiGame2.class);
        this.currentSide = GameSide.FIRST;
        this.inCheck = false;
        this.checkers = Collections.emptyList();
        this.firstPlayer = new PlayerState();
        this.secondPlayer = new PlayerState();
        this.handCounts = new EnumMap<>(ShogiPieceType.class);
        this.outcome = CheckStatus.NONE;
    }

    public ShogiGame2(ShogiGame game) {
        // Board, move list, player states, hand counts, promotion options and checkers are copied;
        // the Snapshot objects in history are shared with the game.
        super(game.pieceTypeFactory, game.board.copy(), new ArrayList<>(game.moves));
        this.boardSetup = game.boardSetup;
        this.logger = game.logger;
        this.currentSide = game.sideToMove;
        this.inCheck = game.checked;
        this.checkers = new ArrayList<>(game.highlightedCells);
        this.customLayout = game.customLayout;
        this.history.addAll(game.snapshots);
        this.firstPlayer = game.firstSide.copy();
        this.secondPlayer = game.secondSide.copy();
        this.handCounts = game.handCounts.clone();
        this.promotionOptions = new ArrayList<>(game.promotionOptions);
        this.outcome = game.checkState;
    }

    public ShogiGame2(ShogiGame2 other) {
        // Board, move list, player states, hand counts, promotion options and checkers are copied;
        // the Snapshot objects in history are shared with other.
        super(other.pieceTypeFactory, other.board.copy(), new ArrayList<>(other.moves));
        this.boardSetup = other.boardSetup;
        this.logger = other.logger;
        this.currentSide = other.currentSide;
        this.inCheck = other.inCheck;
        this.checkers = new ArrayList<>(other.checkers);
        this.customLayout = other.customLayout;
        this.history.addAll(other.history);
        this.firstPlayer = other.firstPlayer.copy();
        this.secondPlayer = other.secondPlayer.copy();
        this.handCounts = other.handCounts.clone();
        this.promotionOptions = new ArrayList<>(other.promotionOptions);
        this.outcome = other.outcome;
    }

    /**
     * An even move count means the first side moves; a last move still DECIDING flips that back so
     * the mover keeps the turn to choose. Example: after one pending move, size 1 gives SECOND,
     * which flips to FIRST.
     */
    public final GameSide computeSideToMove() {
        boolean firstSideTurn = moves.size() % 2 == 0;
        GameSide side = firstSideTurn ? GameSide.FIRST : GameSide.SECOND;
        ShogiPieceMove last = getLastMove();
        if (last != null && last.getPromotionStatus() == ShogiPieceMove.PromotionStatus.DECIDING)
            side = side.opponent();
        return side;
    }

    /**
     * Returns null on an empty list; callers test for that before reading the promotion status.
     */
    public final ShogiPieceMove getLastMove() {
        if (moves.isEmpty()) return null;
        return moves.get(moves.size() - 1);
    }

    public final List<ShogiPieceMove> pieceMoves(Cell cell) {
        ShogiPieceType type = board.get(cell);
        // Empty for an empty cell or an enemy piece, so only pieces of currentSide yield moves.
        if (type == null || type.getSide() != currentSide) return Collections.emptyList();

        ShogiPieceTypeNoColor noColor = ShogiPieceTypeNoColor.from(type);
        // Every move here is built with DECIDING status; allLegalMoves turns each into a NO and/or
        // YES variant.
        List<ShogiPieceMove> safeMoves = new ArrayList<>();
        switch (noColor) {
            case PAWN -> {
                GameSide side = type.getSide();
                Direction dir = side == GameSide.FIRST ? Direction.UP : Direction.DOWN;
                Cell target = cell.apply(dir);

                if (isOnBoard(target)) {
                    ShogiPieceType targetType = board.get(target);
                    // An own piece on the target blocks the step; an enemy piece there makes it a
                    // capture.
                    if (targetType == null || !targetType.getSide().equals(currentSide)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case KNIGHT -> {
                GameSide side = type.getSide();
                Direction forward = side == GameSide.FIRST ? Direction.UP : Direction.DOWN;
                // Two steps forward, then one sideways in the loop below, so the knight jumps over
                // whatever stands between.
                Cell step = cell.apply(forward).apply(forward);

                for (Direction dir : List.of(Direction.LEFT, Direction.RIGHT)) {
                    Cell target = step.apply(dir);

                    if (!isOnBoard(target)) {
                        continue;
                    }

                    ShogiPieceType targetType = board.get(target);
                    if (targetType == null || !targetType.getSide().equals(currentSide)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case LANCE -> {
                GameSide side = type.getSide();
                Direction dir = side == GameSide.FIRST ? Direction.UP : Direction.DOWN;

                // Walks forward until the board edge or an own piece; an enemy piece is kept as a
                // capture and then ends the walk through the check further down.
                Cell target = cell;
                while (true) {
                    target = target.apply(dir);
                    if (!isOnBoard(target)) {
                        break;
                    }

                    ShogiPieceType targetType = board.get(target);
                    if (targetType != null && targetType.getSide().equals(currentSide)) {
                        break;
                    }

                    ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                    if (isSafeMove(move)) {
                        safeMoves.add(move);
                    }

                    if (targetType != null) {
                        break;
                    }
                }
            }
            case SILVER -> {
                GameSide side = type.getSide();

                for (Direction dir : Direction.ALL) {
                    // Silver can't move sideways or straight backward.
                    if (dir == Direction.LEFT || dir == Direction.RIGHT) {
                        continue;
                    }
                    if (side == GameSide.FIRST && dir == Direction.DOWN) {
                        continue;
                    }
                    if (side == GameSide.SECOND && dir == Direction.UP) {
                        continue;
                    }

                    // Own-piece targets aren't filtered in this case; isSafeMove rejects them
                    // through targetsOwnPiece.
                    Cell target = cell.apply(dir);
                    if (isOnBoard(target)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case GOLD, PROMOTED_SILVER, PROMOTED_KNIGHT, PROMOTED_LANCE, PROMOTED_PAWN -> {
                // Promoted silver, knight, lance and pawn move exactly as Gold.
                GameSide side = type.getSide();

                for (Direction dir : Direction.ALL) {
                    // Gold can't move diagonally backward.
                    if (side == GameSide.FIRST &&
                            (dir == Direction.DOWN_LEFT || dir == Direction.DOWN_RIGHT)) {
                        continue;
                    }
                    if (side == GameSide.SECOND &&
                            (dir == Direction.UP_LEFT || dir == Direction.UP_RIGHT)) {
                        continue;
                    }

                    // As with silver, own-piece targets are left to isSafeMove to reject.
                    Cell target = cell.apply(dir);
                    if (isOnBoard(target)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case BISHOP -> {
                // Sliders use the shared ray walkers, which already apply isSafeMove.
                safeMoves = bishopMoves(cell);
            }
            case ROOK -> {
                safeMoves = rookMoves(cell);
            }
            case HORSE -> {
                // Starts from the bishop list and adds orthogonal single steps, which the diagonal
                // rays never reach, so no move is listed twice.
                safeMoves = bishopMoves(cell);
                // Add one-step orthogonal moves
                for (Direction dir : Direction.ORTHOGONALS) {
                    Cell target = cell.apply(dir);
                    if (isOnBoard(target)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case DRAGON -> {
                // Starts from the rook list and adds diagonal single steps, which the orthogonal
                // rays never reach.
                safeMoves = rookMoves(cell);
                // Add one-step diagonal moves
                for (Direction dir : Direction.DIAGONALS) {
                    Cell target = cell.apply(dir);
                    if (isOnBoard(target)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        if (isSafeMove(move)) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
            case KING -> {
                for (Direction dir : Direction.ALL) {
                    Cell target = cell.apply(dir);
                    if (isOnBoard(target)) {
                        ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                        boolean safe;
                        // A king step moves the king itself, while isSafeMove tests the stored
                        // king cell, so the step is instead played on a board copy and the
                        // destination is tested for attack.
                        if (targetsOwnPiece(move)) {
                            safe = false;
                        } else {
                            Cell simKingCell = move.getToCell();
                            Board<ShogiPieceType> sim = board.copy();
                            sim.move(move.getFromCell(), move.getToCell());
                            safe = !isAttacked(simKingCell, currentSide, sim, null);
                        }

                        if (safe) {
                            safeMoves.add(move);
                        }
                    }
                }
            }
        }

        return safeMoves;
    }

    // Pawn drops that would checkmate the opponent (uchifuzume) are skipped
    // when checkPawnDrops is set.
    public final List<ShogiPieceMove> dropMoves(boolean checkPawnDrops, boolean firstOnly) {
        // Local list shadows the moves field; the history of played moves isn't touched here.
        List<ShogiPieceMove> moves = new ArrayList<>();

        GameSide side = currentSide;
        // Only types with a non-zero hand count that belong to the side to move are tried.
        for (ShogiPieceType type : ShogiPieceType.CACHED_VALUES) {
            if (getCapturedCount(type) == 0) {
                continue;
            }

            if (type.getSide() != side) {
                continue;
            }

            ShogiPieceTypeNoColor noColor = ShogiPieceTypeNoColor.from(type);
            for (int col = 0; col < boardDimension.getNumberOfColumns(); ++col) {
                // Check for 2 pawn rule
                if (noColor == ShogiPieceTypeNoColor.PAWN) {
                    // Two-pawn rule: a column already holding an unpromoted pawn of the same type
                    // in rows 1 to 9 gets no pawn drop; a promoted pawn is a different type and
                    // doesn't block.
                    boolean foundAnother = false;
                    for (int i = 1; i <= 9; ++i) {
                        Cell aCell = Cell.of(i, col);
                        if (board.get(aCell) == type) {
                            foundAnother = true;
                            break;
                        }
                    }
                    if (foundAnother) {
                        continue;
                    }
                }

                // Rows where the dropped piece still has a move: a first-side pawn or lance can't
                // land on row 9 and a first-side knight not on rows 8 or 9, mirrored for the
                // second side. Example: SECOND_KNIGHT gives rows 3 to 9.
                int minRow = 1;
                int maxRow = 9;
                if (type == ShogiPieceType.FIRST_LANCE
                        || type == ShogiPieceType.FIRST_PAWN) {
                    maxRow = 8;
                } else if (type == ShogiPieceType.SECOND_LANCE
                        || type == ShogiPieceType.SECOND_PAWN) {
                    minRow = 2;
                } else if (type == ShogiPieceType.FIRST_KNIGHT) {
                    maxRow = 7;
                } else if (type == ShogiPieceType.SECOND_KNIGHT) {
                    minRow = 3;
                }

                for (int row = minRow; row <= maxRow; ++row) {
                    Cell cell = Cell.of(row, col);
                    if (!board.isEmpty(cell)) {
                        continue;
                    }

                    ShogiPieceMove move = ShogiPieceMove.drop(type, cell);
                    if (noColor == ShogiPieceTypeNoColor.PAWN && checkPawnDrops) {
                        // Pawn-drop mate test: place the pawn, hand the turn to the opponent and
                        // recompute their check state, ask isCheckmate, then undo each change so
                        // board, side and check state are as before.
                        boolean prevChecked = inCheck;
                        board.place(cell, type);
                        currentSide = currentSide.opponent();
                        List<Cell> prevCheckers = checkers;
                        checkers = new ArrayList<>();
                        inCheck = isAttacked(getKingCell(currentSide), currentSide, board, checkers);
                        // isCheckmate calls allLegalMoves with checkPawnDrops false, so this test
                        // doesn't recurse into further pawn-drop tests.
                        boolean skipDrop = isCheckmate();
                        board.remove(cell);
                        currentSide = currentSide.opponent();
                        inCheck = prevChecked;
                        checkers = prevCheckers;

                        if (skipDrop) {
                            continue;
                        }
                    }
                    // A drop that leaves the own king attacked is skipped; with firstOnly the
                    // method returns after the first drop that passes.
                    if (isSafeMove(move)) {
                        moves.add(move);
                        if (firstOnly) {
                            return moves;
                        }
                    }
                }
            }
        }

        return moves;
    }

    public final List<ShogiPieceMove> allLegalMoves(boolean checkPawnDrops, boolean firstOnly) {
        List<ShogiPieceMove> moves = new ArrayList<>();

        // Hand slots are skipped here; their pieces enter only through dropMoves.
        for (Cell cell : boardDimension) {
            if (!isOnBoard(cell)) {
                continue;
            }

            for (ShogiPieceMove move : pieceMoves(cell)) {
                ShogiPieceType type = board.get(move.getFromCell());
                // Each board move gives a NO variant unless promotion is forced. Example: a
                // first-side pawn reaching row 9 gives no NO variant, only the YES one from the
                // next check.
                if (!mustPromote(move, type)) {
                    moves.add(move.withPromotionStatus(ShogiPieceMove.PromotionStatus.NO));
                    if (firstOnly) {
                        return moves;
                    }
                }

                // The YES variant needs the move to touch the zone and the piece type to allow
                // promotion, so a move can yield both variants, one, or (in no case here for a
                // legal piece) none.
                if (isPromotionZoneMove(move, currentSide) &&
                        ShogiPieceTypeNoColor.from(type).canBePromoted()) {
                    moves.add(move.withPromotionStatus(ShogiPieceMove.PromotionStatus.YES));
                    if (firstOnly) {
                        return moves;
                    }
                }
            }
        }

        // Drops come last, so when firstOnly is set and any board move exists the method has
        // already returned.
        moves.addAll(dropMoves(checkPawnDrops, firstOnly));
        return moves;
    }

    /**
     * Walks each diagonal as the lance case does: stop before an own piece, keep and stop at an
     * enemy piece. The list is raw-typed but holds ShogiPieceMove values.
     */
    public final List bishopMoves(Cell cell) {
        List safeMoves = new ArrayList<>();
        for (Direction dir : Direction.DIAGONALS) {
            Cell target = cell;
            while (true) {
                target = target.apply(dir);
                if (!isOnBoard(target)) {
                    break;
                }

                ShogiPieceType targetType = board.get(target);
                if (targetType != null && targetType.getSide().equals(currentSide)) {
                    break;
                }

                ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                if (isSafeMove(move)) {
                    safeMoves.add(move);
                }

                if (targetType != null) {
                    break;
                }
            }
        }

        return safeMoves;
    }

    /**
     * Orthogonal counterpart of bishopMoves with the same stopping rules.
     */
    public final List rookMoves(Cell cell) {
        List safeMoves = new ArrayList<>();
        for (Direction dir : Direction.ORTHOGONALS) {
            Cell target = cell;
            while (true) {
                target = target.apply(dir);
                if (!isOnBoard(target)) {
                    break;
                }

                ShogiPieceType targetType = board.get(target);
                if (targetType != null && targetType.getSide().equals(currentSide)) {
                    break;
                }

                ShogiPieceMove move = ShogiPieceMove.deciding(cell, target);
                if (isSafeMove(move)) {
                    safeMoves.add(move);
                }

                if (targetType != null) {
                    break;
                }
            }
        }

        return safeMoves;
    }

    // Unpromoted type that a captured piece becomes in the capturer's hand.
    public final ShogiPieceType getOppositeType(ShogiPieceType type) {
        switch (type) {
            case FIRST_PAWN:
            case FIRST_PROMOTED_PAWN:
                return ShogiPieceType.SECOND_PAWN;
            case SECOND_PAWN:
            case SECOND_PROMOTED_PAWN:
                return ShogiPieceType.FIRST_PAWN;
            case FIRST_LANCE:
            case FIRST_PROMOTED_LANCE:
                return ShogiPieceType.SECOND_LANCE;
            case SECOND_LANCE:
            case SECOND_PROMOTED_LANCE:
                return ShogiPieceType.FIRST_LANCE;
            case FIRST_SILVER:
            case FIRST_PROMOTED_SILVER:
                return ShogiPieceType.SECOND_SILVER;
            case SECOND_SILVER:
            case SECOND_PROMOTED_SILVER:
                return ShogiPieceType.FIRST_SILVER;
            case FIRST_BISHOP:
            case FIRST_HORSE:
                return ShogiPieceType.SECOND_BISHOP;
            case SECOND_BISHOP:
            case SECOND_HORSE:
                return ShogiPieceType.FIRST_BISHOP;
            case FIRST_ROOK:
            case FIRST_DRAGON:
                return ShogiPieceType.SECOND_ROOK;
            case SECOND_ROOK:
            case SECOND_DRAGON:
                return ShogiPieceType.FIRST_ROOK;
            case FIRST_KNIGHT:
            case FIRST_PROMOTED_KNIGHT:
                return ShogiPieceType.SECOND_KNIGHT;
            case SECOND_KNIGHT:
            case SECOND_PROMOTED_KNIGHT:
                return ShogiPieceType.FIRST_KNIGHT;
            // Gold has no promoted form, so it maps one to one.
            case FIRST_GOLD:
                return ShogiPieceType.SECOND_GOLD;
            case SECOND_GOLD:
                return ShogiPieceType.FIRST_GOLD;
            // Kings have no hand form and give null.
            default:
                return null;
        }
    }

    /**
     * Checks whether {@code cell} is attacked by any enemy piece from the
     * perspective of {@code side}.
     *
     * <p>Adjacent attackers, knights and sliding pieces are scanned in that
     * order. When {@code outCheckers} is non-null, the attackers found by the
     * first group that finds any are added to it; otherwise the scan returns
     * at the first attacker found.
     */
    public static boolean isAttacked(Cell cell, GameSide side, BoardView<ShogiPieceType> board, List<Cell> outCheckers) {
        boolean found = false;

        // Attackers on the adjacent cells.
        for (Direction dir : Direction.ALL) {
            // dir points from cell toward the neighbour, so each allowed set below is the mirror
            // of the attacker's own step set.
            Cell neighbor = cell.apply(dir);
            if (!isOnBoard(neighbor)) {
                continue;
            }
            ShogiPieceType neighborType = board.get(neighbor);
            if (neighborType == null || neighborType.getSide() == side) {
                continue;
            }
            ShogiPieceTypeNoColor atkType = ShogiPieceTypeNoColor.from(neighborType);
            // King, dragon and horse hit every adjacent cell. Gold-like pieces miss the two cells
            // diagonally behind them; for defender FIRST the attacker is a second-side piece, so
            // it fails only from DOWN_LEFT or DOWN_RIGHT of cell. A pawn hits only from straight
            // ahead: for defender FIRST a SECOND pawn must stand UP of cell. A silver misses both
            // sideways cells and the one straight behind it.
            boolean attacks =
                    atkType == ShogiPieceTypeNoColor.KING ||
                            atkType == ShogiPieceTypeNoColor.DRAGON ||
                            atkType == ShogiPieceTypeNoColor.HORSE ||
                            ((atkType == ShogiPieceTypeNoColor.GOLD ||
                                    atkType == ShogiPieceTypeNoColor.PROMOTED_SILVER ||
                                    atkType == ShogiPieceTypeNoColor.PROMOTED_KNIGHT ||
                                    atkType == ShogiPieceTypeNoColor.PROMOTED_PAWN ||
                                    atkType == ShogiPieceTypeNoColor.PROMOTED_LANCE) ?
                                    (side == GameSide.SECOND &&
                                            dir != Direction.UP_LEFT && dir != Direction.UP_RIGHT) ||
                                            (side == GameSide.FIRST &&
                                                    dir != Direction.DOWN_LEFT && dir != Direction.DOWN_RIGHT) :
                                    atkType == ShogiPieceTypeNoColor.PAWN ?
                                            (side == GameSide.SECOND && dir == Direction.DOWN) ||
                                                    (side == GameSide.FIRST && dir == Direction.UP) :
                                            atkType == ShogiPieceTypeNoColor.SILVER &&
                                                    ((side == GameSide.SECOND && dir != Direction.LEFT &&
                                                            dir != Direction.RIGHT && dir != Direction.UP) ||
                                                            (side == GameSide.FIRST && dir != Direction.LEFT &&
                                                                    dir != Direction.RIGHT && dir != Direction.DOWN)));
            if (attacks) {
                found = true;
                if (outCheckers != null) {
                    outCheckers.add(neighbor);
                } else {
                    // Without a collector the first hit ends this group at once.
                    break;
                }
            }
        }
        if (found) {
            return true;
        }

        // Knight attack patterns.
        Direction forward = side == GameSide.SECOND ? Direction.DOWN : Direction.UP;
        // An enemy knight attacks from two rows ahead of the defender and one column aside.
        // Example: defender FIRST looks two UP steps, then LEFT or RIGHT, for a SECOND_KNIGHT.
        Cell knightStart = cell.apply(forward).apply(forward);
        for (Direction sideways : List.of(Direction.LEFT, Direction.RIGHT)) {
            Cell knightCell = knightStart.apply(sideways);
            if (!isOnBoard(knightCell)) {
                continue;
            }
            ShogiPieceType pieceType = board.get(knightCell);
            if ((side == GameSide.SECOND && pieceType == ShogiPieceType.FIRST_KNIGHT) ||
                    (side == GameSide.FIRST && pieceType == ShogiPieceType.SECOND_KNIGHT)) {
                found = true;
                if (outCheckers != null) {
                    outCheckers.add(knightCell);
                } else {
                    break;
                }
            }
        }
        if (found) {
            return true;
        }

        // Lance and sliding piece attack detection (orthogonal and diagonal).
        for (Direction dir : Direction.ALL) {
            // Each ray stops at its first piece: an own piece blocks it, and an enemy piece counts
            // only if it slides along that ray.
            Cell neighbor = cell;
            while (true) {
                neighbor = neighbor.apply(dir);
                if (!isOnBoard(neighbor)) {
                    break;
                }
                ShogiPieceType neighborType = board.get(neighbor);
                // continue re-enters the loop and steps one cell further along the ray.
                if (neighborType == null) {
                    continue;
                }
                if (neighborType.getSide() == side) {
                    break;
                }
                ShogiPieceTypeNoColor atkType = ShogiPieceTypeNoColor.from(neighborType);
                // Rook and dragon count on orthogonal rays and bishop and horse on diagonal ones.
                // A lance counts only along its forward line: for defender FIRST, a second-side
                // lance somewhere UP of cell.
                boolean attacks = atkType == ShogiPieceTypeNoColor.DRAGON ||
                        atkType == ShogiPieceTypeNoColor.ROOK ?
                        dir == Direction.LEFT || dir == Direction.RIGHT || dir == Direction.UP ||
                                dir == Direction.DOWN :
                        atkType == ShogiPieceTypeNoColor.LANCE ?
                                (side == GameSide.SECOND && dir == Direction.DOWN) ||
                                        (side == GameSide.FIRST && dir == Direction.UP) :
                                (atkType == ShogiPieceTypeNoColor.BISHOP ||
                                        atkType == ShogiPieceTypeNoColor.HORSE) &&
                                        (dir == Direction.UP_LEFT || dir == Direction.UP_RIGHT ||
                                                dir == Direction.DOWN_LEFT ||
                                                dir == Direction.DOWN_RIGHT);
                if (attacks) {
                    found = true;
                    if (outCheckers != null) {
                        outCheckers.add(neighbor);
                    } else {
                        break;
                    }
                }
                // Any piece found ends this ray, whether it attacks or not.
                break;
            }
            // With a collector every ray is walked so all sliding attackers are gathered; without
            // one the first hit returns.
            if (found && outCheckers == null) {
                return true;
            }
        }
        return found;
    }

    /**
     * Scans every cell for the king of the given {@code side}.
     *
     * @return the Cell of the king, or {@code null} if not found.
     */
    public Cell findKing(GameSide side) {
        // Valid hand cells are scanned too; the first match in iteration order is returned.
        for (Cell cell : boardDimension) {
            ShogiPieceType type = board.get(cell);
            if (side == GameSide.FIRST && type == ShogiPieceType.FIRST_KING)
                return cell;
            if (side == GameSide.SECOND && type == ShogiPieceType.SECOND_KING)
                return cell;
        }
        return null;
    }

    /**
     * A move counts as a drop when its from-cell lies outside rows 1 to 9; the type is whatever
     * stands in that hand slot, and null marks an ordinary board move.
     */
    public final ShogiPieceType getDroppedType(ShogiPieceMove move) {
        if (isOnBoard(move.getFromCell())) {
            return null;
        }

        return board.get(move.getFromCell());
    }

    /**
     * The zone is rows 7 to 9 for the first side and 1 to 3 for the second, and a move qualifies
     * if either end lies in it. Example: a first-side move from row 8 to row 5 returns true.
     */
    public final boolean isPromotionZoneMove(ShogiPieceMove move, GameSide side) {
        int promotionRowStart = side == GameSide.FIRST ? 7 : 1;
        int promotionRowEnd = side == GameSide.FIRST ? 9 : 3;

        int fromRow = move.getFromCell().getRow();
        int toRow = move.getToCell().getRow();

        return (promotionRowStart <= fromRow && fromRow <= promotionRowEnd) ||
                (promotionRowStart <= toRow && toRow <= promotionRowEnd);
    }

    /**
     * King position and material score of one player.
     * Copied alongside the Board for history snapshots.
     */
    public static final class PlayerState {
        /**
         * Kept current by recalculateMaterial and by applyMove after each king move; getKingCell
         * and isSafeMove read it.
         */
        public Cell kingCell;
        /**
         * Sum of PieceValues for the player's board pieces plus in-hand values for hand pieces.
         */
        public int material;

        PlayerState() { material = 0; }

        /**
         * Cell is copied by reference; the game only ever replaces kingCell, never alters the Cell
         * it holds.
         */
        public PlayerState copy() {
            PlayerState c = new PlayerState();
            c.kingCell = this.kingCell;
            c.material = this.material;
            return c;
        }
    }

    /**
     * Judges against currentSide rather than the mover's side, so callers must build moves for the
     * side to move.
     */
    public final boolean targetsOwnPiece(ShogiPieceMove move) {
        ShogiPieceType targetType = board.get(move.getToCell());
        return targetType != null && targetType.getSide() == currentSide;
    }

    /**
     * Runs after every board change: recomputes side and check state first, so the snapshot
     * records the state as of this position.
     */
    public final void updateHistory() {
        currentSide = computeSideToMove();

        List<Cell> newCheckers = new ArrayList<>();
        // getKingCell reads the stored king cell, so kingCell must already reflect the move;
        // applyMove updates it before calling here.
        inCheck = isAttacked(getKingCell(currentSide), currentSide, board, newCheckers);
        checkers = newCheckers;

        // The snapshot holds the same checkers list object as the field; undo copies it when
        // restoring.
        history.add(new Snapshot(board.copy(), firstPlayer.copy(), secondPlayer.copy(), handCounts.clone(), inCheck,
                checkers));
    }

    /**
     * Rebuilds king cells and material from the board alone, as reset needs after laying out a
     * position. A hand slot holds one marker per type, so its in-hand value is multiplied by the
     * hand count. Example: three first-side pawns in hand add three times the in-hand pawn value.
     */
    public final void recalculateMaterial() {
        firstPlayer.kingCell = findKing(GameSide.FIRST);
        secondPlayer.kingCell = findKing(GameSide.SECOND);

        firstPlayer.material = 0;
        secondPlayer.material = 0;
        for (Cell cell : boardDimension) {
            ShogiPieceType type = board.get(cell);
            if (type == null) {
                continue;
            }

            ShogiPieceTypeNoColor noColor = ShogiPieceTypeNoColor.from(type);
            boolean inHand = !isOnBoard(cell);
            int value = PieceValues.get(noColor, inHand);
            int count = inHand ? getCapturedCount(type) : 1;

            if (type.getSide() == GameSide.FIRST) {
                firstPlayer.material += value * count;
            } else {
                secondPlayer.material += value * count;
            }
        }
    }

    public final Cell getKingCell(GameSide side) {
        return playerState(side).kingCell;
    }

    public final PlayerState playerState(GameSide side) {
        return (side == GameSide.FIRST) ? firstPlayer : secondPlayer;
    }

    /**
     * Plays the move in place, tests, then writes both board indices back, so the board is
     * unchanged on return whatever the result.
     */
    public final boolean isSafeMove(ShogiPieceMove move) {
        if (targetsOwnPiece(move))
            return false;

        // The king cell is read before the move is played, so this test suits non-king moves and
        // drops; king steps take the board-copy path in pieceMoves.
        Cell kingCell = getKingCell(currentSide);
        // Simulate the move through raw board indices; restored below.
        int fromId = board.getIndex(move.getFromCell());
        int toId = board.getIndex(move.getToCell());

        // The target's old index is held in toId, so a captured piece reappears when the indices
        // are written back.
        board.setIndex(move.getToCell(), fromId);
        board.setIndex(move.getFromCell(), -1);

        boolean safe;
        // Under check each listed attacker is examined: a captured checker now reads as an own
        // piece and is skipped; an adjacent piece or a knight can't be blocked and leaves the king
        // in check; a distant slider counts as blocked when the target lies on the line between
        // king and checker.
        if (inCheck) {
            boolean stillChecked = false;
            int blockedCheckers = 0;
            for (Cell checker : checkers) {
                ShogiPieceType type = board.get(checker);
                if (type == null || type.getSide() == currentSide)
                    continue;
                Offset ofs = Geometry.offset(checker, kingCell);
                boolean adjacent = ofs.dx >= -1 && ofs.dx <= 1 && ofs.dy >= -1 && ofs.dy <= 1;
                boolean isKnight = ShogiPieceTypeNoColor.from(type) == ShogiPieceTypeNoColor.KNIGHT;
                if (!adjacent && !isKnight) {
                    Direction line = Geometry.direction(kingCell, move.getToCell());
                    // A null direction counts as not on the line; the target is between the two
                    // only when king-to-target and target-to-checker point the same way.
                    boolean onLine = line != null && Geometry.direction(move.getToCell(), checker) == line;
                    // A single move can block only one sliding checker.
                    if (onLine && ++blockedCheckers <= 1) {
                        continue;
                    }
                }
                stillChecked = true;
                break;
            }
            // The full attack scan still runs after the checker test, catching any line the moved
            // piece opened to its own king.
            safe = !stillChecked && !isAttacked(kingCell, currentSide, board, null);
        } else {
            safe = !isAttacked(kingCell, currentSide, board, null);
        }

        board.setIndex(move.getToCell(), toId);
        board.setIndex(move.getFromCell(), fromId);

        return safe;
    }

    @Override
    public boolean undo() {
        // Returns false with nothing to undo.
        if (moves.isEmpty())
            return false;

        // Moves and history are popped together, keeping history one entry longer than moves.
        moves.remove(moves.size() - 1);
        history.remove(history.size() - 1);

        // Given that invariant at least the base snapshot remains, and the new last entry is the
        // position before the undone move.
        Snapshot prev = getLast(history);
        board.restore(prev.board);
        // Copies are taken so later play doesn't write into the stored snapshot.
        firstPlayer = prev.firstState.copy();
        secondPlayer = prev.secondState.copy();
        handCounts = prev.snapshotHandCounts.clone();
        inCheck = prev.snapshotChecked;
        checkers = new ArrayList<>(prev.snapshotCheckers);
        // Outcome and promotion options aren't stored in snapshots, so they go back to NONE and
        // empty.
        outcome = CheckStatus.NONE;
        currentSide = computeSideToMove();
        promotionOptions = Collections.emptyList();
        return true;
    }

    /**
     * Three paths: a promotion choice settling the pending last move, a drop from a hand slot, and
     * a board move with optional capture and promotion. Each path that changes state appends one
     * move and pushes one snapshot; the outcome is recomputed at the end on every call.
     */
    public void applyMove(ShogiPieceMove move) {
        // A non-null promoted piece marks a choice move; with no pending last move it changes
        // nothing but the outcome below.
        if (move.getPromotedPiece() != null) {
            ShogiPieceType selectedType = move.getPromotedPiece();
            if (!moves.isEmpty()) {
                ShogiPieceMove lastMove = moves.get(moves.size() - 1);
                if (lastMove.getPromotionStatus() ==
                        ShogiPieceMove.PromotionStatus.DECIDING) {
                    ShogiPieceType originalType = board.get(lastMove.getToCell());
                    // The pending move and its snapshot are popped and replaced by a settled move
                    // plus a fresh snapshot, keeping the two counts matched.
                    moves.remove(moves.size() - 1);
                    history.remove(history.size() - 1);
                    // Choosing the unpromoted type records NO and leaves the board alone;
                    // otherwise the piece is swapped and material moves from the old type's value
                    // to the new one's.
                    if (originalType == selectedType) {
                        moves.add(lastMove.withPromotionStatus(
                                ShogiPieceMove.PromotionStatus.NO));
                    } else {
                        // Replace the moved piece with the selected promoted type.
                        board.replace(lastMove.getToCell(), selectedType);
                        playerState(originalType.getSide()).material -= PieceValues.get(
                                ShogiPieceTypeNoColor.from(originalType), false);
                        moves.add(lastMove.withPromotionStatus(
                                ShogiPieceMove.PromotionStatus.YES));
                        playerState(selectedType.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(selectedType), false);
                    }
                    promotionOptions = Collections.emptyList();

                    updateHistory();
                }
            }
        } else {
            ShogiPieceType droppedType = getDroppedType(move);
            if (droppedType != null) {
                // Material shifts from the in-hand value to the on-board value of the same piece.
                Cell inventoryCell = ShogiPieceMove.getInventoryCell(droppedType);
                ShogiPieceTypeNoColor dropType = ShogiPieceTypeNoColor.from(droppedType);
                playerState(droppedType.getSide()).material -= PieceValues.get(dropType, true);
                // Move piece from inventory to board.
                board.transfer(inventoryCell, move.getToCell());
                playerState(droppedType.getSide()).material += PieceValues.get(dropType, false);

                handCounts.put(droppedType, getCapturedCount(droppedType) - 1);
                promotionOptions = Collections.emptyList();

                // transfer empties the hand slot, so while pieces of this type remain in hand a
                // fresh marker is placed back. Example: with two pawns in hand the count falls to
                // one and the slot is refilled.
                if (getCapturedCount(droppedType) > 0) {
                    board.place(inventoryCell, droppedType);
                }
            }
            // This isn't a drop move
            else {
                // A non-empty target cell means a capture
                ShogiPieceType captureType = board.get(move.getToCell());
                if (captureType != null) {
                    ShogiPieceTypeNoColor captureNoColor = ShogiPieceTypeNoColor.from(captureType);
                    // The owner loses the captured piece's board value; the capturer gains the
                    // in-hand value of its demoted, flipped form.
                    playerState(captureType.getSide()).material -= PieceValues.get(captureNoColor, false);
                    ShogiPieceType handPiece = getOppositeType(captureType);
                    playerState(handPiece.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(handPiece), true);
                    handCounts.put(handPiece, getCapturedCount(handPiece) + 1);

                    // Place captured piece into the capturer's inventory slot
                    // under opposite color.
                    ShogiPieceType dropPiece = getOppositeType(captureType);
                    Cell dropCell = ShogiPieceMove.getInventoryCell(dropPiece);
                    if (!board.isEmpty(dropCell)) {
                        // Previous piece gets removed
                        board.remove(dropCell);
                    }
                    // Move piece to the inventory and flip its side.
                    board.transfer(move.getToCell(), dropCell);
                    board.replace(dropCell, dropPiece);
                }
                // Make the actual move
                board.move(move.getFromCell(), move.getToCell());

                // Read after the move, from the target cell.
                ShogiPieceType type = board.get(move.getToCell());
                // Options: the unpromoted type first unless promotion is forced, then the promoted
                // type; types with no promoted form add nothing. Example: a first-side silver
                // entering row 7 gives FIRST_SILVER then FIRST_PROMOTED_SILVER; a first-side pawn
                // reaching row 9 gives only FIRST_PROMOTED_PAWN.
                if (isPromotionZoneMove(move, currentSide)) {
                    promotionOptions = new ArrayList<>();

                    if (!mustPromote(move, type)) {
                        promotionOptions.add(type);
                    }
                    promotionOptions.addAll(switch (type) {
                        case FIRST_PAWN -> List.of(ShogiPieceType.FIRST_PROMOTED_PAWN);
                        case SECOND_PAWN -> List.of(ShogiPieceType.SECOND_PROMOTED_PAWN);
                        case FIRST_LANCE -> List.of(ShogiPieceType.FIRST_PROMOTED_LANCE);
                        case SECOND_LANCE -> List.of(ShogiPieceType.SECOND_PROMOTED_LANCE);
                        case FIRST_KNIGHT -> List.of(ShogiPieceType.FIRST_PROMOTED_KNIGHT);
                        case SECOND_KNIGHT -> List.of(ShogiPieceType.SECOND_PROMOTED_KNIGHT);
                        case FIRST_SILVER -> List.of(ShogiPieceType.FIRST_PROMOTED_SILVER);
                        case SECOND_SILVER -> List.of(ShogiPieceType.SECOND_PROMOTED_SILVER);
                        case FIRST_BISHOP -> List.of(ShogiPieceType.FIRST_HORSE);
                        case SECOND_BISHOP -> List.of(ShogiPieceType.SECOND_HORSE);
                        case FIRST_ROOK -> List.of(ShogiPieceType.FIRST_DRAGON);
                        case SECOND_ROOK -> List.of(ShogiPieceType.SECOND_DRAGON);
                        default -> Collections.<ShogiPieceType>emptyList();
                    });
                } else {
                    promotionOptions = Collections.emptyList();
                }

                // A single option leaves no choice and is applied at once: a forced promotion
                // replaces the piece, while a piece with no promoted form is replaced by its own
                // type, leaving material unchanged.
                if (promotionOptions != null && promotionOptions.size() == 1) {
                    playerState(type.getSide()).material -= PieceValues.get(
                            ShogiPieceTypeNoColor.from(type), false);
                    board.replace(move.getToCell(), promotionOptions.get(0));
                    playerState(type.getSide()).material += PieceValues.get(
                            ShogiPieceTypeNoColor.from(promotionOptions.get(0)), false);
                }
            }

            // Read after any promotion swap; a king's new cell is saved for getKingCell and
            // isSafeMove.
            ShogiPieceType movedType = board.get(move.getToCell());
            if (movedType == ShogiPieceType.FIRST_KING)
                firstPlayer.kingCell = move.getToCell();
            if (movedType == ShogiPieceType.SECOND_KING)
                secondPlayer.kingCell = move.getToCell();

            // Only a real choice of two options keeps the move's own status, which may be
            // DECIDING; otherwise the move is recorded as NO.
            if (promotionOptions != null && promotionOptions.size() > 1) {
                moves.add(move);
            } else {
                moves.add(move.withPromotionStatus(
                        ShogiPieceMove.PromotionStatus.NO));
            }
            // A move given as NO or YES settles at once: YES swaps in the promoted type at index
            // 1, then the list is cleared. A DECIDING move leaves promotionOptions as it stands
            // for the follow-up choice.
            if (move.getPromotionStatus() != ShogiPieceMove.PromotionStatus.DECIDING) {
                if (move.getPromotionStatus() == ShogiPieceMove.PromotionStatus.YES &&
                        promotionOptions.size() > 1) {
                    ShogiPieceType promoType = board.get(move.getToCell());
                    playerState(promoType.getSide()).material -=
                            PieceValues.get(
                                    ShogiPieceTypeNoColor.from(promoType), false);
                    board.replace(move.getToCell(), promotionOptions.get(1));
                    playerState(promoType.getSide()).material += PieceValues.get(
                            ShogiPieceTypeNoColor.from(promotionOptions.get(1)), false);
                }
                promotionOptions = Collections.emptyList();
            }

            updateHistory();
        }

        // currentSide.opponent() is the side that made the last move, except while a choice is
        // pending, when currentSide is still the mover. A position with no legal move gives the
        // same result as checkmate.
        if (isCheckmate()) {
            outcome = CheckStatus.checkedBy(currentSide.opponent());
        } else if (allLegalMoves(false, true).isEmpty()) {
            outcome = CheckStatus.checkedBy(currentSide.opponent());
        } else {
            outcome = CheckStatus.NONE;
        }
    }

    /**
     * In check with no move at all; firstOnly stops the search at the first legal move, and
     * pawn-drop mate tests are off so dropMoves can call this without recursion.
     */
    public final boolean isCheckmate() {
        return inCheck && allLegalMoves(false, true).isEmpty();
    }

    /**
     * Returns an independent game built by the copy constructor, with its own board, lists and
     * player states.
     */
    @Override
    public ShogiGameState copy() {
        return new ShogiGame2(this);
    }

    @Override
    public boolean isLegal(PieceMove move) {
        // Moves of any other PieceMove type fail this cast.
        ShogiPieceMove shogiMove = (ShogiPieceMove) move;
        // A move is legal if:
        // 1. It is a promotion decision of the previous move.
        ShogiPieceMove lastMove = getLastMove();
        if (lastMove != null &&
                lastMove.getPromotionStatus() == ShogiPieceMove.PromotionStatus.DECIDING) {
            // While a choice is pending, any move naming a promoted piece passes here and every
            // other move is refused.
            return shogiMove.getPromotedPiece() != null;
        }
        // 2. It is a drop move.
        if (shogiMove.getPromotedPiece() == null) {
            if (getDroppedType(shogiMove) != null) {
                // Matches by dropped type and target cell against the full drop list, with the
                // pawn-drop mate rule on.
                for (ShogiPieceMove dropMove : dropMoves(true, false)) {
                    if (getDroppedType(dropMove).equals(getDroppedType(shogiMove)) &&
                            dropMove.getToCell().equals(shogiMove.getToCell())) {
                        return true;
                    }
                }
            }
            // 3. It is a legal piece move.
            else {
                // Matches only the target cell; the promotion status of the given move isn't
                // compared.
                for (ShogiPieceMove pieceMove : pieceMoves(shogiMove.getFromCell())) {
                    if (pieceMove.getToCell().equals(shogiMove.getToCell())) {
                        return true;
                    }
                }
            }
        }
        // Anything else is not legal
        return false;
    }

    /**
     * Returns the material score kept in PlayerState, which counts board and hand pieces together.
     */
    @Override
    public int countCapturedBySide(GameSide side) {
        return (side == GameSide.FIRST) ? firstPlayer.material : secondPlayer.material;
    }

    /**
     * Zero for a type never counted, so handCounts needn't be pre-filled.
     */
    @Override
    public int getCapturedCount(ShogiPieceType type) {
        return handCounts.containsKey(type) ? handCounts.get(type) : 0;
    }

    @Override
    public void applyMove(PieceMove move) {
        applyMove((ShogiPieceMove) move);
    }

    @Override
    public void reset() {
        // Hands are emptied before either branch pushes the base snapshot.
        for (ShogiPieceType type : ShogiPieceType.CACHED_VALUES) {
            handCounts.put(type, 0);
        }
        // The layout is laid out on the board by boardSetup; material, king cells and check state
        // are then derived from it.
        if (customLayout != null) {
            moves.clear();
            history.clear();
            currentSide = GameSide.FIRST;
            outcome = CheckStatus.NONE;

            boardSetup.applyLayout(board, customLayout);
            // recalculateMaterial must come before updateHistory, which reads the king cell it
            // sets.
            recalculateMaterial();
            updateHistory();
            customLayout = customLayout;
        } else {
            moves.clear();
            history.clear();
            currentSide = GameSide.FIRST;
            // Standard start position; check state is cleared, then updateHistory recomputes it
            // and pushes the base snapshot.
            boardSetup.loadStartPosition(board);
            outcome = CheckStatus.NONE;
            inCheck = false;
            checkers = Collections.emptyList();

            recalculateMaterial();
            updateHistory();
        }
    }

    @Override
    public CheckStatus getOutcome() {
        return outcome;
    }

    /**
     * Returns promotionOptions, the pending promotion choices, not the pieces in hand.
     */
    @Override
    public List<ShogiPieceType> getCapturedPieces() {
        return promotionOptions;
    }

    /**
     * Edges come from a separate generator; this always throws.
     */
    @Override
    public List<Edge> getEdges() {
        throw new UnsupportedOperationException("Use an edgeGenerator instead.");
    }

    /**
     * Full list with the pawn-drop mate rule on and no early stop.
     */
    @Override
    public List<ShogiPieceMove> getLegalMoves() {
        return allLegalMoves(true, false);
    }

    /**
     * Ignores the edge and undoes the last move, so edges must be rolled back in reverse order of
     * application.
     */
    @Override
    public void rollbackEdge(Edge edge) {
        this.undo();
    }

    @Override
    public GameSide getCurrentSide() {
        return currentSide;
    }

    /**
     * null when currentSide isn't in check.
     */
    @Override
    public Cell getCheckedKingCell() {
        return inCheck ? getKingCell(currentSide) : null;
    }

    @Override
    public boolean isChecked() {
        return inCheck;
    }

    /**
     * Edges are expected to be ShogiPieceMove instances; anything else fails the cast.
     */
    @Override
    public void applyEdge(Edge edge) {
        this.applyMove((ShogiPieceMove) edge);
    }

    /**
     * Same test undo uses before popping.
     */
    @Override
    public boolean canUndo() {
        return moves.size() > 0;
    }

    /**
     * Builds a choice move for the pending promotion; applyMove routes it by its non-null promoted
     * piece.
     */
    @Override
    public PieceMove createPromotionMove(PieceKind pieceType) {
        return ShogiPieceMove.promoteTo((ShogiPieceType) pieceType);
    }

    /**
     * Board moves start as DECIDING; applyMove records them as NO unless a real promotion choice
     * is open.
     */
    @Override
    public PieceMove createMove(Cell fromCell, Cell toCell) {
        return ShogiPieceMove.deciding(fromCell, toCell);
    }

    @Override
    public Dimension getDimension() {
        return boardDimension;
    }
}
