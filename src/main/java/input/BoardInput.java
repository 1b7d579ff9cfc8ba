/*
 * Turns board taps, drags and releases into moves on the live game. A tap on one of the mover's
 * own pieces selects it, and a later tap on another cell builds a move, which is either played or
 * refused with an INVALID_MOVE event. play applies the move through the controller; when the
 * result carries promotion options it opens a picker and waits, and promote then applies the
 * chosen promotion. Both paths end in afterMove, which refreshes the board, posts one event and
 * runs the moved hook. The selection lives both here and in the binder, and setSelected keeps the
 * two in step.
 */
package input;

import app.provider.ShogiGame;
import app.provider.ShogiGameController;

import board.BoardBinder;

import cache.SimpleCache;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

import events.Event;
import events.EventBus;
import events.EventType;
import events.GameOverEvent;
import events.MoveEvent;

import game.GameController;

import gamestate.MoveResult;

import java.util.List;
import java.util.function.BooleanSupplier;

import piece.PieceKind;

import tiles.TileSet;

/**
 * Moves on the live game by taps: a piece (on the board or in the hand) of the side to move is
 * selected, then a target plays the move when it is legal. A move into the zone that may promote
 * asks the player through the controller's picker.
 */
public class BoardInput<C extends Coordinate> {
    public final ShogiGame game;
    public final ShogiGameController controller;
    public final BoardBinder binder;
    /**
     * Shared flag: select reads it and afterMove sets it; a null value counts as not over.
     */
    public final SimpleCache<Boolean> gameOver;
    public final TileSet.Factory pickers;
    /**
     * Must be set before a move can prompt for promotion, since play calls showPreviews on it.
     */
    public GameController screens;
    /**
     * The cell of the piece picked up, or null; change it only through setSelected so the board
     * highlight follows.
     */
    public Cell selected;
    /**
     * True from the moment the picker opens until promote runs; while set, taps and drags are
     * ignored.
     */
    public boolean choosing;
    /**
     * Whether the side to move takes taps; the computer's side does not.
     */
    public BooleanSupplier humanTurn = () -> true;
    /**
     * Runs after each move, once the board shows it.
     */
    public Runnable moved = () -> { };
    /**
     * The bus each move, refused move and game end is posted on; a game end carries the settings.
     */
    public EventBus<Event> events;
    /**
     * Read only when a game ends, to put the settings on the GameOverEvent.
     */
    public SimpleCache<TwoPlayerBoardGameSettings> settings;
    /**
     * Whether the move being played takes a piece; kept while a promotion is being chosen.
     */
    public boolean captured;

    public BoardInput(ShogiGame game, ShogiGameController controller, BoardBinder binder,
            SimpleCache<Boolean> gameOver, TileSet.Factory pickers) {
        this.game = game;
        this.controller = controller;
        this.binder = binder;
        this.gameOver = gameOver;
        this.pickers = pickers;
    }

    /**
     * A tap on a cell. Nothing happens while the game is over or a promotion is being chosen.
     */
    public void select(C coordinate, int button, boolean isRepeat, boolean confirm) {
        // Checks are cheap and ordered so a null cell returns before anything else is read.
        if (coordinate == null || choosing || Boolean.TRUE.equals(gameOver.get()) || !humanTurn.getAsBoolean()) {
            return;
        }
        Cell cell = (Cell) coordinate;
        // Tapping the selected piece again clears it; tapping another own piece moves the
        // selection there.
        if (isOwnPiece(cell)) {
            setSelected(cell.equals(selected) ? null : cell);
            return;
        }
        // A tap on an empty or enemy cell with nothing selected does nothing.
        if (selected == null) {
            return;
        }
        PieceMove move = game.createMove(selected, cell);
        // Cleared before the move is judged, so a refused move also drops the selection.
        setSelected(null);
        // createMove may return null for a pair of cells that makes no move; that is refused like
        // an illegal move.
        if (move != null && game.isLegal(move)) {
            play(move);
        } else {
            events.post(new MoveEvent(EventType.INVALID_MOVE));
        }
    }

    /**
     * Dragging over a cell picks up the piece there when nothing is selected yet.
     */
    public void drag(C coordinate) {
        if (selected == null && coordinate != null && !choosing && isOwnPiece((Cell) coordinate)) {
            setSelected((Cell) coordinate);
        }
    }

    /**
     * Releasing away from the selected piece plays it there.
     */
    public void release(C coordinate) {
        // A release on the starting cell does nothing, so pressing and releasing on a piece keeps
        // it selected; other releases go through select and its guards, and a release on another
        // own piece only changes the selection.
        if (selected != null && coordinate != null && !selected.equals(coordinate)) {
            select(coordinate, 0, false, true);
        }
    }

    public void onKey(C coordinate, int keycode) {
    }

    /**
     * Drops a half-done selection; a promotion being chosen stays.
     */
    public void cancel() {
        // Skips the board refresh when nothing was selected.
        if (selected != null) {
            setSelected(null);
        }
    }

    /**
     * Drops the selection and a promotion being chosen, for a game that starts or is loaded.
     */
    public final void reset() {
        // Also clears choosing, so taps work again even if a picker had been left open.
        choosing = false;
        setSelected(null);
    }

    public final boolean isOwnPiece(Cell cell) {
        // An empty cell gives null and so never counts as the mover's own.
        ShogiPieceType piece = game.getBoard().get(cell);
        return piece != null && piece.getSide() == game.getCurrentSide();
    }

    public final void setSelected(Cell cell) {
        selected = cell;
        // Mirrors the selection into the binder and redraws, so the highlight always matches this
        // field.
        binder.selected = cell;
        binder.refresh();
    }

    /**
     * Plays a legal move; a choice of promotion is put to the player before the turn passes.
     */
    public final void play(PieceMove move) {
        // Read before the move is applied, because afterwards the target cell holds the moving
        // piece; kept in a field because promote may finish the move later.
        captured = game.getBoard().get(((ShogiPieceMove) move).getToCell()) != null;
        // The move is applied before any prompt; a promotion is applied as a second move.
        MoveResult result = controller.applyAndDiff(move);
        List<?> options = result.promptOptions;
        // With options pending, afterMove is deferred: no event is posted and moved does not run
        // until promote.
        if (!options.isEmpty()) {
            choosing = true;
            binder.refresh();
            // The picker calls promote with the chosen kind.
            screens.showPreviews(pickers.create(options, this::promote));
            return;
        }
        afterMove();
    }

    public final void promote(PieceKind choice) {
        choosing = false;
        // Applies the promotion as its own move; the returned diff is not used here.
        controller.applyAndDiff(game.createPromotionMove(choice));
        afterMove();
    }

    private void afterMove() {
        binder.refresh();
        // Checked first, so a move that ends the game posts only the GameOverEvent and no move
        // event.
        if (game.getOutcome().isFinished()) {
            gameOver.set(true);
            events.post(new GameOverEvent(settings.get(), game.getOutcome().winner));
        } else {
            // One event per move, by precedence: check, then capture, then a plain move; a capture
            // that gives check posts CHECKED.
            events.post(new MoveEvent(game.isChecked() ? EventType.CHECKED
                    : captured ? EventType.PIECES_CAPTURED : EventType.MOVE_MADE));
        }
        // Runs for both ordinary moves and game-ending moves, after the event has been posted.
        moved.run();
    }
}
