/*
 * Parses a one-letter, 1-based cell name into zero-based indices; "c4" becomes Cell.of(3, 2).
 */
package oblanex;

import com.rensalix.serializable.tile.Cell;

/**
 * Reads a cell written as a column letter and a row number, "c4": column a is 0, row 1 is 0 (the
 * first side's hand row).
 */
public final class CellParser {
    private CellParser() {
    }

    public static Cell parse(String text) {
        // Everything after the first character is read as the row, so "a10" gives row 9;
        // non-digits throw NumberFormatException.
        return Cell.of(Integer.parseInt(text.substring(1)) - 1, text.charAt(0) - 'a');
    }
}
