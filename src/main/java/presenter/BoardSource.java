package presenter;

import app.provider.SideListener;

/**
 * The board a presenter shows; it is told when the side to move changes.
 */
public interface BoardSource<T, C, D> extends SideListener {
}
