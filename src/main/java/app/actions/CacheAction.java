/*
 * A consumer that picks its work by id. With id 8, each accepted value replaces whatever the owner
 * cache held; every other id drops the value.
 */
package app.actions;

import java.util.function.Consumer;
import cache.SimpleCache;

/**
 * Small actions on caches, picked by id.
 */
public final class CacheAction implements Consumer<Object> {

  public final Object owner;
  public final int id;

  public CacheAction(Object owner, int id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void accept(Object value) {
    switch (id) {
      case 8:
        // Id 8: each new value is forwarded to the source cache.
        ((SimpleCache<Object>) owner).set(value);
        break;
      default:
        break;
    }
  }
}
