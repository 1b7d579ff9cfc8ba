/*
 * Abstract grid chooser: subclasses give the grid's rows and columns, the item ids each side may
 * pick, their names and what confirming does, while the bus and board are shared.
 */
package chooser;

import app.board.Board;
import com.rensalix.serializable.side.GameSide;
import events.Event;
import events.EventBus;
import java.util.List;

/**
 * A grid of items to pick from, over a board model.
 */
public abstract class BaseChooser {

  public final EventBus<Event> eventBus;
  public final Board board;

  public BaseChooser(EventBus<Event> eventBus, Board board) {
    this.eventBus = eventBus;
    this.board = board;
  }

  public abstract int getRows();

  public abstract int getColumns();

  /**
   * Ids are asked for per side, so the two sides can be offered different items.
   */
  public abstract List<Integer> getItemIds(GameSide side);

  public abstract String getItemName(int key);

  public abstract void onConfirm();

  /**
   * Called after the items changed; a subclass that draws them redraws here.
   */
  public void refresh() {
  }
}
