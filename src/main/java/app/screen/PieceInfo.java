/*
 * Read-only view of a piece entry: its label and its count.
 */
package app.screen;

public interface PieceInfo {
    String getLabel();
    int getCount();
}
