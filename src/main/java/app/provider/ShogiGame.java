/*
 * Keeps a shogi game in two parallel forms: a Board of piece types, whose cells outside rows 1 to
 * 9 hold pieces in hand, and an SfenSession that encodes moves as integers and answers legality,
 * check and game-end questions. reset() parses SFEN text into the session position and loads the
 * board from boardSetup. After that, applyMove() pushes each move to the session first and then
 * mirrors it on the board, hand counts and per-side material. A move into or out of the promotion
 * zone that has a real choice runs in two phases: a DECIDING move waits in the history until a
 * promotion move replaces it. Every applied move pushes a snapshot, and undo() restores the board
 * and side states from the previous snapshot while popping the session.
 */
package app.provider;

import com.google.common.collect.ImmutableList;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.shogi.ShogiPieceTypeNoColor;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.board.Board;
import app.engine.PieceValues;
import app.game.AbstractPositionGame;
import app.piece.PieceTypeFactory;
import app.result.CheckStatus;
import com.google.common.collect.Iterables;
import logging.Logger;
import logging.LoggerFactory;
import sfen.IntegerUtil;
import sfen.Bitboard;
import sfen.BitboardOps;
import sfen.MoveGenerator;
import sfen.PieceValueTables;
import sfen.SearchContext;
import sfen.SfenConfig;
import sfen.SfenPosition;
import sfen.SfenSession;
import sfen.SfenSettings;
import sfen.SfenTextUtil;
import piece.PieceKind;
import gametree.Edge;
import gametree.Game;
import sfen.IndexCheck;
import sfen.MoveEncoder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

public class ShogiGame extends AbstractPositionGame<ShogiPieceMove, ShogiPieceType> implements ShogiGameState, Game {

    /**
     * isOnBoard() treats only rows 1 to 9 as the playing area; every other cell the dimension
     * accepts is an inventory cell, and loops over this dimension visit both kinds.
     */
    public static final Dimension boardDimension = Dimension.of(11, 9); //includes captured pieces
    public final InitialBoardSetup boardSetup;
    public final Logger logger;
    /**
     * Recomputed from the move list by pushSnapshot() and undo(), never flipped directly;
     * applyMove() reads it to pick the promotion-zone rows before the new snapshot updates it.
     */
    public GameSide sideToMove;
    public boolean checked; // whether the last player's move resulted in a check
    /**
     * Cells to mark on the board; pushSnapshot() always replaces it with a new empty list, so
     * after any applied move it is empty, and undo() copies the stored list back.
     */
    public List<Cell> highlightedCells;

    /**
     * Per-side material total and king cell; applyMove() edits them in place, and snapshots store
     * copies taken by pushSnapshot().
     */
    public ShogiGame2.PlayerState firstSide;
    public ShogiGame2.PlayerState secondSide;
    /**
     * Pieces in hand per type, keyed by the unpromoted type in the holder's colour;
     * getCapturedCount() reads a missing key as zero.
     */
    public EnumMap<ShogiPieceType, Integer> handCounts;
    /**
     * Result computed at the end of each applyMove(); undo() sets it back to NONE instead of
     * recomputing it.
     */
    public CheckStatus checkState;

    /**
     * Non-empty only while a DECIDING move waits for its promotion choice; then index 0 is the
     * unpromoted piece and index 1 its promoted form.
     */
    public List<ShogiPieceType> promotionOptions = ImmutableList.of();
    /**
     * After reset() this holds one more entry than moves: index 0 is the start position and entry
     * i+1 is the state after move i, which undo() relies on.
     */
    public final List<ShogiGame2.Snapshot> snapshots = new ArrayList<>();
    /**
     * When non-null, reset() builds both the session text (through layoutSfen()) and the board
     * from these rows instead of the variant's start position.
     */
    public String[] customLayout = null;
    /**
     * Null until the first reset(), so isLegal(), applyMove() and undo() need reset() to have run
     * first.
     */
    public SfenSession sfenContext;
    public SfenConfig sfenConfig;

    /**
     * Leaves the session and config unset and the board as Board creates it. reset() must run
     * before moves are checked or applied, because it loads the start position, zeroes the hand
     * counts and pushes the base snapshot.
     */
    public ShogiGame(InitialBoardSetup boardSetup,
                PieceTypeFactory<ShogiPieceType> pieceTypeFactory, LoggerFactory loggerFactory) {
        super(pieceTypeFactory, new Board<>(new ShogiPieceType.Factory(), boardDimension),
                new ArrayList<>());
        this.boardSetup = boardSetup;
        this.logger = loggerFactory.getLogger(ShogiGame.class);
        this.sideToMove = GameSide.FIRST;
        checked = false;
        highlightedCells = ImmutableList.of();
        firstSide = new ShogiGame2.PlayerState();
        secondSide = new ShogiGame2.PlayerState();
        handCounts = new EnumMap<>(ShogiPieceType.class);
        checkState = CheckStatus.NONE;
    }

    /**
     * Copies the board, moves, player states, hand counts and promotion options. The snapshot list
     * is new but shares its snapshots, while boardSetup, logger and customLayout are shared outright.
     * The session is built from the source's session, so a game copied before reset() passes null
     * to SfenSession.
     */
    public ShogiGame(ShogiGame from) {
        super(from.pieceTypeFactory, from.board.copy(),
                new ArrayList<>(from.moves));
        boardSetup = from.boardSetup;
        this.logger = from.logger;
        sideToMove = from.sideToMove;
        checked = from.checked;
        highlightedCells = new ArrayList<>(from.highlightedCells);
        customLayout = from.customLayout;
        snapshots.addAll(from.snapshots);
        firstSide = from.firstSide.copy();
        secondSide = from.secondSide.copy();
        handCounts = from.handCounts.clone();
        promotionOptions = new ArrayList<>(from.promotionOptions);
        checkState = from.checkState;

        // The copy gets its own SfenSession built from the source's, and its config is taken from
        // that new session rather than from the source's sfenConfig field.
        sfenContext = new SfenSession(from.sfenContext);
        sfenConfig = sfenContext.config;

    }

    /**
     * Maps a cell to a session square, with rows 12 squares apart and row 1 starting at 0.
     * Example: row 3, column 4 gives 2 * 12 + 4 = 28.
     */
    public static int cellToIndex(Cell cell){
        return (cell.getRow()-1)*12 + cell.getColumn() ;
    }
    /**
     * Reverses cellToIndex() for columns 0 to 11. Example: index 28 gives quotient 2, plus 1 = 3,
     * and remainder 4, passed to Cell.of in that order.
     */
    public static Cell cellFromIndex(int index){
        return Cell.of(index/12+1, index%12);
    }

    /**
     * An even move count means FIRST to move and an odd count means SECOND; a pending DECIDING
     * move flips this back, so the mover keeps the turn to pick a promotion. Example: one DECIDING
     * move gives an odd count, so SECOND, which is flipped to FIRST.
     */
    public final GameSide computeSideToMove() {
        boolean evenMoves = moves.size() % 2 == 0;
        GameSide side = (evenMoves) ?  GameSide.FIRST : GameSide.SECOND;
        ShogiPieceMove lastMove = lastMove();
        if(lastMove != null)
            if(lastMove.getPromotionStatus() == ShogiPieceMove.PromotionStatus.DECIDING)
                side = side.opponent();
        return side;
    }

    // Returns the dropped piece for a move from the inventory, null for a move on the board
    public final ShogiPieceType movingPieceType(ShogiPieceMove action) {
        if(isOnBoard(action.getFromCell())) return null;

        return board.getPiece(action.getFromCell());
    }

    /**
     * Scans every cell, inventory cells included, and returns the first one holding that side's
     * king, or null if there is none.
     */
    public Cell findKing(GameSide side) {
        for (Cell cell : boardDimension) {
            ShogiPieceType type = board.getPiece(cell);
            if (side == GameSide.FIRST && type == ShogiPieceType.FIRST_KING) return cell;
            if (side == GameSide.SECOND && type == ShogiPieceType.SECOND_KING) return cell;
        }
        return null;
    }

    /**
     * Static check shared by move and hand logic: the cell must be valid in the dimension and lie
     * in rows 1 to 9. An inventory cell fails it, which is how movingPieceType() recognises a
     * drop.
     */
    public static boolean isOnBoard(Cell targetCell) {
        return boardDimension.isValid(targetCell) && targetCell.getRow() >= 1 && targetCell.getRow() <= 9;
    }

    /**
     * Null on an empty history, which callers treat as no pending promotion.
     */
    public final ShogiPieceMove lastMove (){
        if(moves.isEmpty()) return null;
        return moves.get(moves.size()-1);
    }

    /**
     * Gives one promoted form per promotable piece, in the same colour as the input. Gold, king
     * and already promoted pieces give an empty list, which isLegal() reads as cannot promote.
     */
    public final List<ShogiPieceType> promotionChoices(ShogiPieceType movingPiece) {
        switch (movingPiece) {
            case FIRST_PAWN: return ImmutableList.of(ShogiPieceType.FIRST_PROMOTED_PAWN);
            case SECOND_PAWN: return ImmutableList.of(ShogiPieceType.SECOND_PROMOTED_PAWN);
            case FIRST_LANCE: return ImmutableList.of(ShogiPieceType.FIRST_PROMOTED_LANCE);
            case SECOND_LANCE: return ImmutableList.of(ShogiPieceType.SECOND_PROMOTED_LANCE);
            case FIRST_SILVER: return ImmutableList.of(ShogiPieceType.FIRST_PROMOTED_SILVER);
            case SECOND_SILVER: return ImmutableList.of(ShogiPieceType.SECOND_PROMOTED_SILVER);
            case FIRST_KNIGHT: return ImmutableList.of(ShogiPieceType.FIRST_PROMOTED_KNIGHT);
            case SECOND_KNIGHT: return ImmutableList.of(ShogiPieceType.SECOND_PROMOTED_KNIGHT);
            case FIRST_BISHOP: return ImmutableList.of(ShogiPieceType.FIRST_HORSE);
            case SECOND_BISHOP: return ImmutableList.of(ShogiPieceType.SECOND_HORSE);
            case FIRST_ROOK: return ImmutableList.of(ShogiPieceType.FIRST_DRAGON);
            case SECOND_ROOK: return ImmutableList.of(ShogiPieceType.SECOND_DRAGON);
            default: return ImmutableList.of();
        }
    }

    /**
     * Any side other than FIRST maps to the second player's state.
     */
    public final ShogiGame2.PlayerState sideState(GameSide side) {
        return (side == GameSide.FIRST) ? firstSide : secondSide;
    }

    /**
     * Checks in two phases. While a DECIDING move is pending, only a move carrying a promoted
     * piece passes, and it is not checked further. Otherwise promotion moves fail, the target must
     * be on the board, and the session decides once the move is encoded, with the promotion
     * applied when it is forced or requested.
     */
    public boolean isLegal(ShogiPieceMove action) {
        ShogiPieceMove lastMove = lastMove();
         if(lastMove != null)
            if(lastMove.getPromotionStatus() == ShogiPieceMove.PromotionStatus.DECIDING){
                //2nd phase of the move, we only check promotion.
                if(action.getPromotedPiece() != null) return true;
                else return false;
            }
        // A promotion choice exists only in the second phase, so a move that carries one here is
        // rejected.
        if(action.getPromotedPiece() != null) return false;
        if(!isOnBoard(action.getToCell())) return false;
        if (action.isDropMove()){
            return sfenContext.isLegal(encodeMove(action, null));
        } else { //Check for promotion legality
            ShogiPieceType movingPieceType = board.getPiece(action.getFromCell());
            // A YES request or a forced promotion on a piece with no promoted form is rejected
            // outright; for example, a gold asking for YES gets an empty choice list.
            if(mustPromote(action, movingPieceType) || action.getPromotionStatus()== ShogiPieceMove.PromotionStatus.YES){
                var choices = this.promotionChoices(movingPieceType);
                if(choices.size()==0) {
                    return false;
                }
                return sfenContext.isLegal(encodeMove(action, choices.size() > 0 ? choices.get(0) : null));
            } else {
                return sfenContext.isLegal(encodeMove(action, null));
            }

        }
    }

    /**
     * Only pawns, lances and knights have forced rows: a FIRST pawn or lance on row 9, a SECOND
     * one on row 1, and knights on the last two rows of their side. Only the target row is read;
     * neither caller passes a drop here.
     */
    public final boolean mustPromote(ShogiPieceMove action, ShogiPieceType movingPieceType){
        int boardRow = action.getToCell().getRow();

        if (movingPieceType == ShogiPieceType.FIRST_PAWN || movingPieceType == ShogiPieceType.FIRST_LANCE){
            return boardRow == 9;
        } else if (movingPieceType == ShogiPieceType.SECOND_PAWN || movingPieceType == ShogiPieceType.SECOND_LANCE){
            return boardRow == 1;
        } else if (movingPieceType == ShogiPieceType.FIRST_KNIGHT){
            return boardRow == 8 || boardRow == 9;
        } else if (movingPieceType == ShogiPieceType.SECOND_KNIGHT){
            return boardRow == 1 || boardRow == 2;
        }
        return false;
    }
    /**
     * Applies either phase of a move, then recomputes checkState from the session. A move carrying
     * a promoted piece is the second phase and acts only when the last move is DECIDING; otherwise
     * it changes nothing but checkState. Any other move is pushed to the session, mirrored on the
     * board and hand counts, and logged.
     */
    public void applyMove( ShogiPieceMove action) {
         if(action.getPromotedPiece() != null){
             ShogiPieceType promoted = action.getPromotedPiece();
             if(!moves.isEmpty()){
                 ShogiPieceMove lastMove = moves.get(moves.size()-1);
                 //promoting the piece moved in the previous phase
                 if(lastMove.getPromotionStatus() == ShogiPieceMove.PromotionStatus.DECIDING){
                     // Read before the history changes: the board still shows the unpromoted piece
                     // that the first phase left on the target.
                     ShogiPieceType lastType = board.getPiece(lastMove.getToCell());
                     // Undoing the session move and removing both the move and its snapshot takes
                     // the first phase back, so the re-push below keeps snapshots exactly one
                     // longer than moves.
                     sfenContext.undoMove();
                     moves.remove(moves.size()-1);
                     snapshots.remove(snapshots.size()-1);
                     // Choosing the piece's own type means declining: the session gets the plain
                     // move and the board stays as it is.
                     if(lastType == promoted) {
                         sfenContext.pushMove(encodeMove(lastMove, null));
                         moves.add(lastMove.withPromotionStatus(ShogiPieceMove.PromotionStatus.NO));
                     } else {
                         // Any other choice is pushed as a promotion, and the board piece's
                         // material value is swapped from the unpromoted value to the promoted
                         // one.
                         sfenContext.pushMove(encodeMove(lastMove, promoted));
                         board.setPiece(lastMove.getToCell(), promoted);
                         sideState(lastType.getSide()).material -= PieceValues.get(ShogiPieceTypeNoColor.from(lastType), false);
                         moves.add(lastMove.withPromotionStatus(ShogiPieceMove.PromotionStatus.YES));
                         sideState(promoted.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(promoted), false);
                     }
                     this.promotionOptions = ImmutableList.of();
                     pushSnapshot();
                 }
             }
        } else {
            // Encoding comes before any board change, because encodeMove() reads the moving piece
            // of a drop from its inventory cell.
            var symbolicAction = encodeMove(action, null);
            ShogiPieceType promotion = null;
            if(!action.isDropMove()){ //check the legality of promotion
                ShogiPieceType movingPieceType = board.getPiece(action.getFromCell());
                // A forced or requested promotion goes to the session now. A DECIDING move in the
                // zone goes in unpromoted, and the second phase re-pushes it if the player
                // promotes.
                if(mustPromote(action, movingPieceType) || action.getPromotionStatus()== ShogiPieceMove.PromotionStatus.YES){
                    var choices = this.promotionChoices(movingPieceType);
                    promotion = choices.size() > 0 ? choices.get(0) : null;
                    symbolicAction = encodeMove(action, promotion);
                }
            }
            sfenContext.pushMove(symbolicAction);

            // Non-null only for a drop, which takes its piece type from the inventory cell.
            ShogiPieceType from = movingPieceType(action);
            if (from != null) {
                // Drop from hand
                Cell source = ShogiPieceMove.getInventoryCell(from);
                ShogiPieceTypeNoColor fromNoColor = ShogiPieceTypeNoColor.from(from);
                // Material moves from the hand value to the board value of the same piece.
                sideState(from.getSide()).material -= PieceValues.get(fromNoColor, true);
                board.transfer(source, action.getToCell());
                sideState(from.getSide()).material += PieceValues.get(fromNoColor, false);
                handCounts.put(from, getCapturedCount(from) - 1);
                promotionOptions = ImmutableList.of();
                // The transfer empties the inventory cell, so the cell is refilled while copies
                // remain. Example: with two pawns in hand, the count drops to 1 and the cell gets
                // the pawn back.
                if(getCapturedCount(from) > 0) board.setInventory(source, from);
            } else { // Normal move, capturing is handled below
                ShogiPieceType target = board.getPiece(action.getToCell());
                if (target != null) {  // Capture
                    // update material count
                    ShogiPieceTypeNoColor targetNoColor = ShogiPieceTypeNoColor.from(target);
                    // The captured piece's owner loses its board value; the captor gains the hand
                    // value of the demoted, recoloured type that oppositeType() gives.
                    sideState(target.getSide()).material -= PieceValues.get(targetNoColor, false);
                    ShogiPieceType handPiece = oppositeType(target);
                    // Only types that oppositeType() does not map, such as a king, reach this; the
                    // exception carries the session's SFEN text.
                    if (handPiece == null) {
                        throw new RuntimeException(
                                "Captured piece to drop is null. This should never happen, piece = " + target +
                                        " sfen = " + sfenContext.position.toSfen(sfenContext.config.bitboards, true, false, 0, "-")
                        );
                    }
                    sideState(handPiece.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(handPiece), true);
                    handCounts.put(handPiece, getCapturedCount(handPiece) + 1);
                    ShogiPieceType dropPiece = oppositeType(target);
                    Cell dropCell = ShogiPieceMove.getInventoryCell(dropPiece);
                    // The inventory cell for that type may be empty after earlier drops, so it is
                    // initialised before the captured piece is moved there and retyped as the hand
                    // piece.
                    if(!board.isOccupied(dropCell)){
                        board.initCell(dropCell);
                    }
                    board.transfer(action.getToCell(), dropCell);
                    board.setPiece(dropCell, dropPiece);
                }
                // The board move happens after the capture so that the target cell is free.
                board.move(action.getFromCell(), action.getToCell());
                ShogiPieceType movedPiece = board.getPiece(action.getToCell());
                // rows of the promotion zone of the moving side
                int fromRow = sideToMove == GameSide.FIRST ? 7 : 1;
                int toRow = sideToMove == GameSide.FIRST ? 9 : 3;
                int startRow = action.getFromCell().getRow();
                int destRow = action.getToCell().getRow();
                // A piece that starts or lands in the zone gets options: its own type unless
                // promotion is forced, then its promoted forms. Example: a FIRST silver moving
                // from row 6 to row 7 gives [silver, promoted silver]; a FIRST pawn moving to row
                // 9 gives only [promoted pawn].
                if((fromRow <= startRow && startRow <=toRow) || (fromRow <= destRow && destRow <=toRow)){
                    promotionOptions = new ArrayList<>();
                    if(!mustPromote(action, movedPiece)) promotionOptions.add(movedPiece);
                    promotionOptions.addAll(promotionChoices(movedPiece));
                }else promotionOptions = ImmutableList.of();
                // A single option is applied at once. It is either a forced promotion, or a piece
                // with no promoted form (gold, king, promoted piece) set back to itself, with no
                // net change in material.
                if(promotionOptions !=null&& promotionOptions.size()==1){
                    sideState(movedPiece.getSide()).material -= PieceValues.get(ShogiPieceTypeNoColor.from(movedPiece), false);
                    board.setPiece(action.getToCell(), promotionOptions.get(0));
                    sideState(movedPiece.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(promotionOptions.get(0)), false);
                }
            }
            // King cells follow each king move, so getCheckedKingCell() can read them without a
            // search.
            ShogiPieceType movingPiece = board.getPiece(action.getToCell());
            if(movingPiece == ShogiPieceType.FIRST_KING)
                firstSide.kingCell = action.getToCell();
            if(movingPiece == ShogiPieceType.SECOND_KING)
                secondSide.kingCell = action.getToCell();

            //Log to the state
            if(promotionOptions != null && promotionOptions.size() > 1){
                // With a real choice the move keeps its own status, so a DECIDING move stays
                // pending for computeSideToMove() and isLegal(); in every other case it is logged
                // as NO.
                moves.add(action);
            }
            else moves.add(action.withPromotionStatus(ShogiPieceMove.PromotionStatus.NO));

            // A DECIDING move with a real choice keeps promotionOptions, which getCapturedPieces()
            // shows as the prompt until the second phase clears it.
            if(action.getPromotionStatus() != ShogiPieceMove.PromotionStatus.DECIDING || promotionOptions.size() <= 1){
                //A dropped move cannot have promoted
                if(action.getPromotionStatus() == ShogiPieceMove.PromotionStatus.YES && promotionOptions.size() > 1){
                    // A YES move with a real choice promotes here to index 1, the promoted form,
                    // because index 0 is the unpromoted piece.
                    ShogiPieceType moved = board.getPiece(action.getToCell());
                    sideState(moved.getSide()).material -= PieceValues.get(ShogiPieceTypeNoColor.from(moved), false);
                    board.setPiece(action.getToCell(), promotionOptions.get(1));
                    sideState(moved.getSide()).material += PieceValues.get(ShogiPieceTypeNoColor.from(promotionOptions.get(1)), false);
                }
                promotionOptions = ImmutableList.of();
            }
            // Pushed after moves is updated, because pushSnapshot() derives the side to move from
            // the move count.
            pushSnapshot();
        }

        // Game end detection: no legal moves means mate or stalemate
        SfenSession session = this.sfenContext;
        SfenPosition position = session.position;
        SfenConfig config = session.config;
        int result;
        boolean gameEnded;
        // The session's own end (no king) comes first. Otherwise, with no moves, checkers decide
        // between the checkmate value and the stalemate value; with moves, a repetition may still
        // end the game.
        SfenPosition.GameEnd immediateEnd = position.isImmediateGameEnd(config.bitboards, config.valueTables, config.zobrist, 0);
        if (immediateEnd.ended) {
            result = immediateEnd.value;
            gameEnded = true;
        } else if (MoveGenerator.generate(config.bitboards, config.valueTables, config.zobrist, MoveGenerator.LEGAL, session.position).size() == 0) {
            // Checkers of the session's side to move separate mate from stalemate; both values
            // come from the session's own tables and settings.
            if (session.position.state.checkers.any()) {
                result = session.position.checkmateValue(session.config.valueTables);
            } else {
                result = IntegerUtil.convertMateValue(session.position.settings.stalemateValue, 0);
            }
            gameEnded = true;
        } else {
            SfenPosition.GameEnd optionalEnd = session.position.checkOptionalGameEnd();
            result = optionalEnd.value;
            gameEnded = optionalEnd.ended;
        }
        // Outcome codes: 1 when the game has not ended, 2 for a zero result, and 3 or 4 by the
        // sign of the result seen from side 0, which is the result negated when the session's side
        // 1 is to move. Example: side 1 to move with result -5 gives 5 > 0, so 3.
        int outcome;
        if (!gameEnded) {
            outcome = 1;
        } else {
            if (result == 0) {
                outcome = 2;
            } else if ((session.position.sideToMove == 1 ? -result : result) > 0) {
                outcome = 3;
            } else {
                outcome = 4;
            }
        }
        CheckStatus cState;
        // Codes map to CheckStatus as follows: 1 to NONE, 2 to CHECKMATE, 3 to checkedBy(FIRST)
        // and 4 to checkedBy(SECOND).
        switch (outcome) {
            case 1 -> cState = CheckStatus.NONE;
            case 2 -> cState = CheckStatus.CHECKMATE;
            case 3 -> cState = CheckStatus.checkedBy(GameSide.FIRST);
            case 4 -> cState = CheckStatus.checkedBy(GameSide.SECOND);
            default -> throw new RuntimeException("Bad Check");
        }
        checkState = cState;
    }

    /**
     * Gives the type a captured piece becomes in the captor's hand: promoted forms drop to the
     * base piece and the colour flips, so FIRST_HORSE gives SECOND_BISHOP. Kings and any other
     * unlisted type give null, which applyMove() turns into an exception.
     */
    public static ShogiPieceType oppositeType(ShogiPieceType from){
        switch(from){
            case FIRST_PAWN:
            case FIRST_PROMOTED_PAWN:
                return ShogiPieceType.SECOND_PAWN;
            case SECOND_PAWN:
            case SECOND_PROMOTED_PAWN:
                return ShogiPieceType.FIRST_PAWN;
            case SECOND_LANCE:
            case SECOND_PROMOTED_LANCE:
                return ShogiPieceType.FIRST_LANCE;
            case FIRST_LANCE:
            case FIRST_PROMOTED_LANCE:
                return ShogiPieceType.SECOND_LANCE;
            case SECOND_SILVER:
            case SECOND_PROMOTED_SILVER:
                return ShogiPieceType.FIRST_SILVER;
            case FIRST_SILVER:
            case FIRST_PROMOTED_SILVER:
                return ShogiPieceType.SECOND_SILVER;
            case SECOND_BISHOP:
            case SECOND_HORSE:
                return ShogiPieceType.FIRST_BISHOP;
            case FIRST_BISHOP:
            case FIRST_HORSE:
                return ShogiPieceType.SECOND_BISHOP;
            case SECOND_ROOK:
            case SECOND_DRAGON:
                return ShogiPieceType.FIRST_ROOK;
            case FIRST_ROOK:
            case FIRST_DRAGON:
                return ShogiPieceType.SECOND_ROOK;
            case SECOND_KNIGHT:
            case SECOND_PROMOTED_KNIGHT:
                return ShogiPieceType.FIRST_KNIGHT;
            case FIRST_KNIGHT:
            case FIRST_PROMOTED_KNIGHT:
                return ShogiPieceType.SECOND_KNIGHT;
            case FIRST_GOLD: return ShogiPieceType.SECOND_GOLD;
            case SECOND_GOLD: return ShogiPieceType.FIRST_GOLD;
            default:
                return null;
        }
    }

    /**
     * Must run after moves changes. It recomputes sideToMove, clears highlightedCells, reads check
     * from the session's checkers, and stores board.copy(), copies of both side states and a clone
     * of the hand counts.
     */
    public final void pushSnapshot() {
        sideToMove = computeSideToMove();

        highlightedCells =  new ArrayList<>();
        checked = sfenContext.position.state.checkers.any();

        snapshots.add(new ShogiGame2.Snapshot(board.copy(), firstSide.copy(), secondSide.copy(), handCounts.clone(), checked, highlightedCells));
    }


    /**
     * Rebuilds king cells and material from the board alone. A board cell counts its board value;
     * an inventory cell counts the hand value times the held count, so a cell showing a pawn with
     * three in hand adds three hand values.
     */
    public final void recountMaterial(){
        firstSide.kingCell = findKing(GameSide.FIRST);
        secondSide.kingCell = findKing(GameSide.SECOND);
        firstSide.material = 0;
        secondSide.material = 0;
        for(Cell cell : boardDimension) {
            ShogiPieceType pieceType = board.getPiece(cell);
            if(pieceType != null) {
                ShogiPieceTypeNoColor type = ShogiPieceTypeNoColor.from(pieceType);
                boolean isCaptured = !isOnBoard(cell);
                int value = PieceValues.get(type, isCaptured);
                if(isCaptured) value *= getCapturedCount(pieceType);
                if(pieceType.getSide() == GameSide.FIRST)
                    firstSide.material += value;
                else secondSide.material += value;
            }
        }
    }

    /**
     * Gives the session's integer for a move. A drop maps the piece to a session type constant:
     * gold-like types keep the GOLD default and unlisted ones get 0. A board move becomes (from <<
     * 7) + to, or a PROMOTION-flagged encoding when a promotion is passed in or carried by the
     * move. Example: from 28 to 40 gives 28 * 128 + 40 = 3624.
     */
    public final int encodeMove(ShogiPieceMove action, ShogiPieceType promotion) {
        if(action.isDropMove()){
            ShogiPieceTypeNoColor moved = ShogiPieceTypeNoColor.from(movingPieceType(action));
            int droppedType = SfenSettings.GOLD;

            switch(moved){
                case KING: droppedType = SfenSettings.KING;break;
                case GOLD:
                case PROMOTED_KNIGHT:
                case PROMOTED_LANCE:
                case PROMOTED_PAWN:
                case PROMOTED_SILVER:
                    break;
                case SILVER: droppedType = SfenSettings.SILVER;break;
                case ROOK: droppedType = SfenSettings.ROOK;break;
                case BISHOP: droppedType = SfenSettings.BISHOP;break;
                case KNIGHT: droppedType = SfenSettings.KNIGHT;break;
                case LANCE: droppedType = SfenSettings.LANCE;break;
                case PAWN: droppedType = SfenSettings.PAWN;break;
                case HORSE: droppedType = SfenSettings.HORSE;break;
                case DRAGON: droppedType = SfenSettings.DRAGON;break;
                default: droppedType = 0;break;
            }
            return MoveEncoder.encodeDrop(cellToIndex(action.getToCell()), droppedType, droppedType);
        }

        ShogiPieceType promoted = promotion;
        if(action.getPromotedPiece() !=null) promoted = action.getPromotedPiece();

        // Only the presence of a promotion is encoded, not which piece, so any non-null type gives
        // the same value.
        if(promoted != null){
            return MoveEncoder.encodeBoardMove(MoveEncoder.PROMOTION, cellToIndex(action.getFromCell()), cellToIndex(action.getToCell()));
        }
        return (cellToIndex(action.getFromCell()) << 7) + cellToIndex(action.getToCell());
    }

    @Override
    public GameSide getCurrentSide() {
        return sideToMove;
    }

    /**
     * Steps back one move by popping the move and its snapshot, then restoring from the new last
     * snapshot, which exists because reset() left the base one. A promoted second phase had
     * already replaced its first-phase entry, so one undo removes the whole move. checkState
     * returns to NONE and any prompt is cleared.
     */
    @Override
     public boolean undo(){
        if(!moves.isEmpty()){
            moves.remove(moves.size()-1);
            snapshots.remove(snapshots.size()-1);
            var lastSnapshot = Iterables.getLast(this.snapshots);
            board.restore(lastSnapshot.board);
            firstSide = lastSnapshot.firstState.copy();
            secondSide = lastSnapshot.secondState.copy();
            handCounts = lastSnapshot.snapshotHandCounts.clone();
            checked = lastSnapshot.snapshotChecked;
            highlightedCells = new ArrayList<>(lastSnapshot.snapshotCheckers);
            checkState = CheckStatus.NONE;
            sideToMove = computeSideToMove(); // Back to the moving player
            promotionOptions = ImmutableList.of();
            // The session is popped last; that single pop matches the one move removed above and
            // keeps the session and history in step.
            sfenContext.undoMove();
            return true;
        }
        return false;
    }

    @Override
    public ShogiGameState copy() {
        return new ShogiGame(this);
    }

    @Override
    public List<ShogiPieceType> getCapturedPieces() {
         return this.promotionOptions; // List Empty IF THERE IS NO PROMPT
    }

    @Override
    public CheckStatus getOutcome() {
        return checkState;
    }

    @Override
    public boolean isChecked() {
        return checked; // whether the last player's move resulted in a check
    }

    /**
     * Zero for a type that was never stored.
     */
    @Override
    public int getCapturedCount(ShogiPieceType type) {
        return handCounts.containsKey(type) ? handCounts.get(type) : 0;
    }

    @Override
    public boolean isLegal(PieceMove move) {
        return this.isLegal((ShogiPieceMove) move);
    }

    /**
     * Restarts the game. It creates the session config once, parses SFEN text into a fresh session
     * position (the variant's start or the custom layout), then reloads the board and clears
     * history, hands and status. isLegal() asks the session while applyMove() reads piece types
     * from the board, so the two sources must describe the same position.
     */
    @Override
    public void reset() {
        //Lazy sfen config initialization
        if(sfenConfig == null){
            logger.info("Init PokoBrainContext Shogi.");
            SfenConfig config = sfenConfig = new SfenConfig(logger, "shogi");
            sfenContext = new SfenSession(config);
            logger.info("Done init PokoBrainContext Shogi.");
        }

        //Custom start layout
        String[] layout = customLayout;

        //Full board reset from the variant's start position, or from the custom layout
        SfenSession session = this.sfenContext;
        // A new position and a cleared history drop any moves from an earlier game before parsing
        // starts.
        session.position = new SfenPosition();
        session.history.clear();
        SfenConfig config = session.config;
        SfenSettings settings = config.settings;
        String sfenText = layout != null ? layoutSfen(layout) : settings.sfenText;
        SfenPosition position = session.position;
        SfenPosition.Zobrist zobrist = config.zobrist;
        BitboardOps bitboards = config.bitboards;
        PieceValueTables valueTables = config.valueTables;
        SfenPosition.State state = new SfenPosition.State();
        SearchContext.Settings searchSettings = session.config.searchSettings;
        position.state = state;
        position.settings = settings;

        // Board section
        int square = settings.maxRank * 12 + 0;
        // Parsing starts at the top rank's first square, maxRank * 12, and walks rightwards; each
        // rank is 12 squares wide, as in cellToIndex().
        SfenTextUtil.Reader reader = new SfenTextUtil.Reader(sfenText);
        Character token;
        while (true) {
            token = reader.next();
            if (token == null || Character.isSpaceChar(token.charValue())) {
                break;
            }
            // Digits skip empty squares; two digits in a row form one count, so '10' skips ten
            // squares.
            if (Character.isDigit(token.charValue())) {
                if (Character.isDigit(reader.peek())) {
                    square += (token.charValue() - 48) * 10;
                    token = reader.next();
                }
                square += token.charValue() - 48;
                continue;
            }
            // A letter found in pieceToChar or its synonyms is placed directly, and a following
            // '~' passes true as putPiece's flag. A '+' before a letter places that letter's
            // promoted type, '[' ends the board and opens the hand, and any other character is
            // ignored.
            if (token.charValue() != '/') {
                int pieceIndex = position.settings.pieceToChar.indexOf(token.charValue());
                if (pieceIndex == -1 && (pieceIndex = position.settings.pieceToCharSynonyms.indexOf(token.charValue())) == -1) {
                    int promotedIndex;
                    if (token.charValue() != '+' || (promotedIndex = position.settings.pieceToChar.indexOf(reader.peek())) == -1) {
                        if (token.charValue() == '[') {
                            break;
                        }
                        continue;
                    }
                    reader.next();
                    position.putPiece(bitboards, valueTables, (promotedIndex >> 6 << 6) + position.promotedType(promotedIndex & 0x3f), square, true, promotedIndex);
                } else {
                    if (reader.peek() == '~') {
                        token = reader.next();
                    }
                    position.putPiece(bitboards, valueTables, pieceIndex, square, token.charValue() == '~', 0);
                }
                square++;
                continue;
            }
            // A '/' moves down one rank. Example: with maxFile 8 and nine squares filled on rank
            // r, square r * 12 + 9 plus 11 - 8 - 24 = -21 gives (r - 1) * 12. Parsing stops once
            // the square leaves the valid range.
            square += 11 - position.settings.maxFile - 24;
            if (!IndexCheck.isValid(square)) {
                break;
            }
        }

        // Pieces in hand
        if (!Character.isSpaceChar(token.charValue())) {
            // Hand letters are read up to the next space; ']' and unknown characters such as '-'
            // add nothing, so '[-]' leaves both hands empty.
            while (true) {
                Character handToken = reader.next();
                if (handToken == null || Character.isSpaceChar(handToken.charValue())) {
                    break;
                }
                if (handToken.charValue() == ']') {
                    continue;
                }
                int handIndex = position.settings.pieceToChar.indexOf(handToken.charValue());
                if (handIndex != -1) {
                    position.addToHand(valueTables, handIndex);
                }
            }
        }

        // Side to move
        position.sideToMove = reader.next().charValue() != 'b' ? 0 : 1;
        // After the side letter ('b' gives 1, anything else gives 0), this skips the separating
        // space; en passant and castling start out cleared.
        reader.next();
        position.state.epSquare = SfenPosition.NO_SQUARE;
        position.state.castlingKingSquares[0] = SfenPosition.NO_SQUARE;
        position.state.castlingKingSquares[1] = SfenPosition.NO_SQUARE;

        // Castling rights and en passant square
        if (!Character.isDigit(reader.peek())) {
            // Castling flags: a lower-case letter means side 1. K and Q scan that side's back rank
            // from the right or left end for its castling rook, and a file letter names the rook
            // square directly. The castling king square is set at most once per side, and a right
            // is added only if the rook stands on the found square.
            while (true) {
                Character flag = reader.next();
                if (flag == null || Character.isSpaceChar(flag.charValue())) {
                    break;
                }
                int side = Character.isLowerCase(flag.charValue()) ? 1 : 0;
                int rook = position.settings.castlingRookPiece + (side << 6);
                Character upper = Character.toUpperCase(flag.charValue());
                int rookSquare;
                if (upper.charValue() == 'K') {
                    for (rookSquare = position.backRank(side) * 12 + 11; position.pieces[rookSquare] != rook; rookSquare--) {}
                } else if (upper.charValue() == 'Q') {
                    for (rookSquare = position.backRank(side) * 12 + 0; position.pieces[rookSquare] != rook; rookSquare++) {}
                } else {
                    if (upper.charValue() < 'A' || upper.charValue() > position.settings.maxFile + 65) {
                        continue;
                    }
                    rookSquare = upper.charValue() - 65 + position.backRank(side) * 12;
                }
                if (position.settings.castling && position.state.castlingKingSquares[side] == SfenPosition.NO_SQUARE) {
                    Bitboard kings = position.piecesOf(side, settings.castlingKingPiece).and(BitboardOps.rankBitboard(position.backRank(side)));
                    position.state.castlingKingSquares[side] = kings.any() && !BitboardOps.moreThanOne(kings)
                            ? BitboardOps.lsb(kings) : settings.castlingKingFile + position.backRank(side) * 12;
                }
                if (position.settings.castling && position.pieces[rookSquare] == rook) {
                    position.setCastlingRight(bitboards, side, rookSquare);
                }
            }
            // After the flags, a number is read as a counting limit when the variant uses one.
            // Otherwise an en passant square is read and kept only if a pawn of the side to move
            // attacks it and the pawn and occupancy tests that follow pass.
            if (SfenTextUtil.isSet(settings.countingRule) && Character.isDigit(reader.peek())) {
                position.state.countingLimit = reader.nextInt();
            } else {
                Character fileChar = reader.next();
                if (fileChar != null && fileChar.charValue() >= 'a' && fileChar.charValue() <= position.settings.maxFile + 97) {
                    Character rankChar = reader.next();
                    if (rankChar != null && rankChar.charValue() >= '1' && rankChar.charValue() <= position.settings.maxRank + 49) {
                        int file = fileChar.charValue() - 97;
                        position.state.epSquare = (rankChar.charValue() - 49) * 12 + file;
                        boolean epValid;
                        if (bitboards.pawnAttacks(position.sideToMove ^ 1, position.state.epSquare).and(position.piecesOf(position.sideToMove, 1)).any()) {
                            Bitboard theirPawns = position.piecesOf(position.sideToMove ^ 1, 1);
                            if (theirPawns.and(bitboards.squareBitboards[position.pawnPush(position.sideToMove ^ 1) + position.state.epSquare]).any()) {
                                int epTarget = position.state.epSquare;
                                epValid = !position.byType[0].and(bitboards.squareBitboards[epTarget | position.pawnPush(position.sideToMove) + epTarget]).any();
                            } else {
                                epValid = false;
                            }
                        } else {
                            epValid = false;
                        }
                        if (!epValid) {
                            position.state.epSquare = SfenPosition.NO_SQUARE;
                        }
                    }
                }
            }
        }

        // Move counters
        reader.skipWhitespace();
        // Reading one character and writing it back one position earlier leaves the reader where
        // it was, so this acts as a peek before the counters are read.
        char nextChar = reader.next();
        int unreadPosition = --reader.position;
        reader.buffer.setCharAt(unreadPosition, nextChar);
        SfenPosition.State counterState = position.state;
        reader.skipWhitespace();
        counterState.rule50 = reader.nextInt();
        // The full-move number n becomes a ply count of max((n - 1) * 2, 0), plus one when side 1
        // moves. Example: n = 3 with side 0 gives 4; n = 1 with side 1 gives 1.
        position.gamePly = Math.max(((position.gamePly = reader.nextInt().intValue()) - 1) * 2, 0) + (position.sideToMove == 1 ? 1 : 0);
        // When both a counting limit and a rule50 value are set, the count moves to countingPly
        // and rule50 restarts at zero.
        if (SfenTextUtil.isSet(position.state.countingLimit) && SfenTextUtil.isSet(position.state.rule50)) {
            SfenPosition.State countingState = position.state;
            countingState.countingPly = countingState.rule50;
            countingState.rule50 = 0;
        }
        position.hasCapture = false;
        position.dropped = false;
        position.searchSettings = searchSettings;

        // Hash keys, material and checkers
        SfenPosition.State keyState = position.state;
        // Keys and material are rebuilt from scratch. Checkers are found for the side to move when
        // it has a king; then each occupied square XORs its piece-square key. Pawns (type 1) also
        // go into pawnKey and add no material, and kings add no material either.
        keyState.handKey = 0L;
        keyState.key = 0L;
        keyState.pawnKey = zobrist.noPawns;
        int[] material = keyState.nonPawnMaterial;
        material[1] = 0;
        material[0] = 0;
        keyState.checkers = SfenTextUtil.isSet(position.pieceCount(position.sideToMove, SfenSettings.KING))
                ? position.attackersTo(bitboards, position.square(SfenSettings.KING, position.sideToMove), position.sideToMove ^ 1)
                : new Bitboard(0L);
        keyState.pliesFromNull = 0;
        position.setCheckInfo(bitboards, keyState);
        Bitboard occupied = new Bitboard(position.byType[0]);
        while (occupied.any()) {
            int pieceSquare = BitboardOps.popLsb(occupied);
            int piece = position.pieces[pieceSquare];
            long[][] psq = zobrist.psq;
            keyState.key ^= psq[piece][pieceSquare];
            int pieceType = piece & 0x3f;
            if (pieceType == 1) {
                keyState.pawnKey ^= psq[piece][pieceSquare];
                continue;
            }
            if (pieceType != SfenSettings.KING) {
                keyState.nonPawnMaterial[piece >> 6] += valueTables.values[0][piece];
            }
        }
        // The en passant file, side 1 to move, the castling rights, each held piece by count, and
        // check counts (when enabled) complete the keys before the session is finished.
        int epSquare = keyState.epSquare;
        if (epSquare != SfenPosition.NO_SQUARE) {
            keyState.key ^= zobrist.enpassant[epSquare % 12];
        }
        if (position.sideToMove == 1) {
            keyState.key ^= zobrist.side;
        }
        keyState.key ^= zobrist.castling[keyState.castlingRights];
        Iterator<Integer> colors = ImmutableList.of(0, 1).iterator();
        while (colors.hasNext()) {
            int color = colors.next();
            for (int pt = 1; pt <= 63; pt++) {
                int index = (color << 6) + pt;
                for (int count = 0; count < position.inHand[index]; count++) {
                    keyState.handKey ^= zobrist.psq[index][count];
                }
                if (position.settings.checkCounting) {
                    keyState.key ^= zobrist.checks[index][position.checkCounts[color][pt]];
                }
            }
        }
        session.finish();

        // The game-side state is rebuilt after the session is finished. The board comes from the
        // boardSetup, not from the parsed SFEN. Hands are emptied before the base snapshot.
        moves.clear();
        snapshots.clear();
        sideToMove = GameSide.FIRST;
        if (layout != null) boardSetup.applyLayout(board, layout);
        else boardSetup.loadStartPosition(board);
        checkState = CheckStatus.NONE;
        checked = false;
        highlightedCells = ImmutableList.of();
        // Every type gets an explicit zero, so recountMaterial() multiplies hand values by zero
        // and the material totals come from board pieces only.
        for (ShogiPieceType type : ShogiPieceType.CACHED_VALUES) {
            handCounts.put(type, 0);
        }
        recountMaterial();
        // Base snapshot at index 0, the entry undo() restores after the first move is taken back.
        pushSnapshot();
    }

    /**
     * The session's text for a custom layout: its rows 9 down to 1 (letters as the boardSetup's
     * piece map reads them, other characters empty), FIRST to move, empty hands.
     */
    public final String layoutSfen(String[] layout) {
        StringBuilder text = new StringBuilder();
        // Each run of non-piece characters becomes a digit. Example: if k and g are in the piece
        // map, the row 'k..g' gives 'k2g'.
        for (int row = 9; row >= 1; row--) {
            int empty = 0;
            // Row r reads layout[rows - 1 - r], where rows is the dimension's row count, so higher
            // board rows come from earlier strings.
            for (char c : layout[boardDimension.getNumberOfRows() - 1 - row].toCharArray()) {
                if (boardSetup.pieceMap.map.containsKey(c)) {
                    text.append(empty > 0 ? String.valueOf(empty) : "").append(c);
                    empty = 0;
                } else {
                    empty++;
                }
            }
            text.append(empty > 0 ? String.valueOf(empty) : "").append(row > 1 ? "/" : "");
        }
        // The tail gives an empty hand, the side letter 'w' (read as side 0 by reset()) and
        // counters 0 and 1.
        return text.append("[-] w 0 1").toString();
    }

    /**
     * Ignores its argument and undoes the last move, so edges must be rolled back in the reverse
     * order of applyEdge().
     */
    @Override
    public void rollbackEdge(Edge edge) {
        undo();
    }

    @Override
    public List<Edge> getEdges() {
        throw new UnsupportedOperationException("Use an edgeGenerator instead.");
    }

    /**
     * Searches by brute force: every cell holding a piece of the side to move, inventory cells
     * included for drops, is paired with every cell and tried as YES and as NO through isLegal();
     * drops skip YES. While a promotion is pending, isLegal() rejects all of these, so the list
     * comes back empty.
     */
    @Override
    public List<ShogiPieceMove> getLegalMoves() {
        ArrayList<ShogiPieceMove> moves = new ArrayList<>();

        for(Cell fromCell : boardDimension){
            ShogiPieceType piece = board.getPiece(fromCell);
            if(piece == null || pieceTypeFactory.getSide(piece) != sideToMove) continue;
            for(Cell toCell: boardDimension){
                    var blankMove = ShogiPieceMove.deciding(fromCell, toCell);
                    for(ShogiPieceMove.PromotionStatus promotionStatus: ImmutableList.of(ShogiPieceMove.PromotionStatus.YES, ShogiPieceMove.PromotionStatus.NO)){
                        if(blankMove.isDropMove() && promotionStatus == ShogiPieceMove.PromotionStatus.YES)
                            continue;
                        var move = blankMove.withPromotionStatus(promotionStatus);
                        if(isLegal(move)){
                            moves.add(move);
                        }
                    }
            }
        }
        return moves;
    }

    @Override
    public Cell getCheckedKingCell() {
        // checked comes from the session, so the king is that of the session's side to move (the
        // opponent of the mover even while the mover still chooses a promotion), at kingCell as
        // kept by applyMove() and recountMaterial().
        return checked
                ? (sfenContext.position.sideToMove == 0 ? firstSide : secondSide).kingCell : null;
    }

    /**
     * Casts and delegates; an edge that is not a ShogiPieceMove fails the cast.
     */
    @Override
    public void applyEdge(Edge action) {
        applyMove((ShogiPieceMove) action);
    }

    /**
     * Returns the side's material total as kept by applyMove() and recountMaterial(), with board
     * pieces and hand pieces both counted.
     */
    @Override
    public int countCapturedBySide(GameSide side) {
        return side == GameSide.FIRST ? firstSide.material : secondSide.material;
    }

    @Override
    public void applyMove(PieceMove move) {
        applyMove((ShogiPieceMove) move);
    }

    /**
     * Builds the second-phase move; applyMove() acts on it only while a DECIDING move is pending.
     */
    @Override
    public PieceMove createPromotionMove(PieceKind piece) {
        return ShogiPieceMove.promoteTo((ShogiPieceType) piece);
    }

    /**
     * True exactly when undo() would pop a move.
     */
    @Override
    public boolean canUndo(){
        return moves.size() > 0;
    };

    /**
     * Moves start as DECIDING, so a zone move with a real choice waits for createPromotionMove().
     */
    @Override
    public PieceMove createMove(Cell from, Cell to) {
        return ShogiPieceMove.deciding(from, to);
    }

    @Override
    public Dimension getDimension() {
        return boardDimension;
    }

}
