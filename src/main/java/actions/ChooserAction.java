/*
 * A consumer that picks its work by id. Only id 12 acts: it stores the accepted value on the owner
 * presenter. Every other id drops the value.
 */
package actions;

import java.util.function.Consumer;
import app.provider.ShogiBoardPresenter;
import presenter.BoardSource;

/**
 * Small actions, picked by id.
 */
public final class ChooserAction implements Consumer<Object> {

  public final Object owner;
  public final int id;

  public ChooserAction(Object owner, int id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  public void accept(Object value) {
    // For id 12 the owner must be a ShogiBoardPresenter and the value a BoardSource or null, or
    // the casts throw.
    switch (id) {
      case 12:
        // Id 12: the presenter takes the cache's board source as its side listener.
        ((ShogiBoardPresenter) owner).sideListener = (BoardSource<?, ?, ?>) value;
        break;
      default:
        break;
    }
  }
}
