package app.screen;

/**
 * An entry of a chooser's list, under the name the theme and avatar lists give it.
 */
public interface ListEntry extends PieceInfo {
}
