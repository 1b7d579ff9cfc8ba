/*
 * Two-argument callback the board calls with the touched cell and its point.
 */
package callback;

/**
 * What a touch on the board does with the cell under it.
 */
public interface BoardHandler<C, P> {
    void accept(C cell, P point);
}
