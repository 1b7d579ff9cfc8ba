/*
 * Keeps a shogi game's position, captured counts and status on screen. setPieceSet links the
 * binder into a BoardActor, so skin changes call back through relayout. refresh redraws every cell
 * and both labels from the game as it stands. Nothing here watches the game or the selected cell,
 * so refresh must be called again after either changes.
 */
package board;

import app.board.BoardSettings;
import app.board.PieceSet;
import app.provider.ShogiGame;
import app.result.CheckStatus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import display.NameFormatter;

import localization.Localizer;

import render.Relayoutable;

/**
 * Shows the live game on the board and in the side and move labels.
 */
public class BoardBinder implements BoardSettings, Relayoutable {
    public final ShogiGame game;
    public final NameFormatter<ShogiPieceType> namer;
    public final Localizer translator;
    public final Label statusLabel;
    public final Label movesLabel;
    public PieceSet<?, ?, ?> pieceSet;
    /**
     * The cell drawn as selected on the next refresh; null selects none.
     */
    public Cell selected;
    /**
     * The side that resigned or ran out of time, until the next game starts.
     */
    public GameSide resigned;

    public BoardBinder(ShogiGame game, NameFormatter<ShogiPieceType> namer, Localizer translator,
            Label statusLabel, Label movesLabel) {
        this.game = game;
        this.namer = namer;
        this.translator = translator;
        this.statusLabel = statusLabel;
        this.movesLabel = movesLabel;
    }

    @Override
    public Actor getStatusLabel() {
        return statusLabel;
    }

    @Override
    public Actor getMovesLabel() {
        return movesLabel;
    }

    @Override
    public void setPieceSet(PieceSet<?, ?, ?> pieceSet) {
        this.pieceSet = pieceSet;
        // Only a BoardActor gets the back link. The refresh runs for any piece set, including
        // null, in which case only the labels are updated.
        if (pieceSet instanceof BoardActor) {
            ((BoardActor<?, ?, ?>) pieceSet).binder = this;
        }
        refresh();
    }

    @Override
    public void relayout() {
        refresh();
    }

    /**
     * Every cell shows its piece; a hand cell names how many it holds.
     */
    public void refresh() {
        if (pieceSet instanceof BoardActor) {
            BoardActor<?, ?, ?> board = (BoardActor<?, ?, ?>) pieceSet;
            // Row 0 and the last row are the hand rows; on a board with 11 rows, these are rows 0
            // and 10.
            int lastRow = game.getDimension().getNumberOfRows() - 1;
            for (Cell cell : game.getDimension()) {
                ShogiPieceType piece = game.getBoard().get(cell);
                boolean hand = cell.getRow() == 0 || cell.getRow() == lastRow;
                // Hand cells show the game's captured count for that piece type, board cells show
                // 1 and empty cells 0. show adds the count to the name only when it is above 1.
                int count = piece == null ? 0 : hand ? game.getCapturedCount(piece) : 1;
                board.show(cell, piece == null ? null : namer.format(piece), count, cell.equals(selected));
            }
        }
        statusLabel.setText(statusText());
        // The number is the moves played so far plus one: after 4 moves the label reads the
        // translated "Move" followed by 5.
        movesLabel.setText(translate("Move") + " " + (game.moves.size() + 1));
    }

    public String statusText() {
        // Resignation outranks the board position. While resigned is set, the opponent of the
        // resigned side is named winner even if the position is not finished.
        if (resigned != null) {
            return sideName(resigned.opponent()) + " " + translate("wins");
        }
        CheckStatus outcome = game.getOutcome();
        if (outcome.isFinished()) {
            // When the outcome names no winner, the side to move is taken as mated, so its
            // opponent wins.
            GameSide winner = outcome.winner != null ? outcome.winner : game.getCurrentSide().opponent();
            return translate("Checkmate!") + " " + sideName(winner) + " " + translate("wins");
        }
        String text = sideName(game.getCurrentSide()) + " " + translate("to move");
        // Check is appended only while the game goes on, since finished games have already
        // returned above.
        return game.isChecked() ? text + " - " + translate("Check!") : text;
    }

    private String translate(String key) {
        // Every key is looked up in the localizer's "board_common" table.
        return translator.translate("board_common", key);
    }

    private String sideName(GameSide side) {
        // Any side other than FIRST, including null, is named Gote.
        return translate(side == GameSide.FIRST ? "Sente" : "Gote");
    }
}
