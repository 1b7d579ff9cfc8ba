/*
 * Writes and reads a game as UTF-8 text. encode puts five space-separated settings fields on the
 * head line, then one line per move, with cells written as row,column and every null as "-".
 * decode reverses this field by field, rebuilding settings and moves into a new state. Any runtime
 * failure while parsing makes decode return null, so a caller sees only a whole state or nothing.
 * Enum values are stored by name.
 */
package game;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import persistence.AutosaveStore;

/**
 * A game as bytes: its settings on the first line, then one move a line (from cell, to cell,
 * promotion status, promoted piece; "-" for none). Empty or malformed bytes decode to null.
 */
public class StateCodec<D> implements AutosaveStore.Codec<TwoPlayerBoardGameState<Cell, D, ShogiPieceMove>> {

    public byte[] encode(TwoPlayerBoardGameSettings settings, List<ShogiPieceMove> moves) {
        StringBuilder out = new StringBuilder();
        // The field order written here must match the indexes decode reads from the head line:
        // type, side, difficulty, time constraints, custom settings.
        out.append(name(settings.type)).append(' ').append(name(settings.humanSide)).append(' ')
                .append(name(settings.difficulty)).append(' ').append(name(settings.timeConstraints)).append(' ')
                .append(settings.customSettings == null ? "-" : settings.customSettings).append('\n');
        // For example, a move from row 6 column 2 to row 5 column 2 with no promotion status and
        // no promoted piece becomes the line "6,2 5,2 - -".
        for (ShogiPieceMove move : moves) {
            out.append(cell(move.getFromCell())).append(' ').append(cell(move.getToCell())).append(' ')
                    .append(name(move.getPromotionStatus())).append(' ').append(name(move.getPromotedPiece()))
                    .append('\n');
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public TwoPlayerBoardGameState<Cell, D, ShogiPieceMove> decode(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // split drops trailing empty strings, so the newline after the last move adds no empty
            // line; a game with no moves is only the head line.
            String[] lines = new String(data, StandardCharsets.UTF_8).split("\n");
            // The limit of 5 keeps any spaces inside the custom settings in the last field; a head
            // line with fewer than five fields throws, and decode returns null.
            String[] head = lines[0].split(" ", 5);
            TwoPlayerBoardGameSettings settings = new TwoPlayerBoardGameSettings();
            settings.type = head[0].equals("-") ? null : GameSettingsType.valueOf(head[0]);
            settings.humanSide = head[1].equals("-") ? null : GameSide.valueOf(head[1]);
            settings.difficulty = head[2].equals("-") ? null : AIDifficulty.valueOf(head[2]);
            settings.timeConstraints = head[3].equals("-") ? null : TimeConstraints.valueOf(head[3]);
            // Custom settings that are exactly "-" come back as null, the same as no value; text
            // holding a newline would split the record.
            settings.customSettings = head[4].equals("-") ? null : head[4];
            List<Object> moves = new ArrayList<>();
            for (int i = 1; i < lines.length; i++) {
                String[] f = lines[i].split(" ");
                // A move line with fewer than four fields throws here, so one bad line makes the
                // whole decode return null.
                moves.add(new ShogiPieceMove(cell(f[0]), cell(f[1]),
                        f[2].equals("-") ? null : ShogiPieceMove.PromotionStatus.valueOf(f[2]),
                        f[3].equals("-") ? null : ShogiPieceType.valueOf(f[3])));
            }
            TwoPlayerBoardGameState<Cell, D, ShogiPieceMove> state = new TwoPlayerBoardGameState<>();
            state.gameSettings = settings;
            state.moves = moves;
            return state;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String name(Enum<?> value) {
        return value == null ? "-" : value.name();
    }

    private static String cell(Cell cell) {
        // The column follows the row after a comma; decode splits on that comma in the same order.
        return cell == null ? "-" : cell.getRow() + "," + cell.getColumn();
    }

    private static Cell cell(String text) {
        if (text.equals("-")) {
            return null;
        }
        String[] rc = text.split(",");
        // Both parts must be integers, or parseInt throws NumberFormatException, which decode
        // turns into null.
        return Cell.of(Integer.parseInt(rc[0]), Integer.parseInt(rc[1]));
    }
}
