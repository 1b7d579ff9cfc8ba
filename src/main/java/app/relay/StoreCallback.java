package app.relay;

/**
 * Small callbacks on the session store, picked by id; the tree gives no body for id 7.
 */
public final class StoreCallback implements Runnable {

  public final Object owner;
  public final int id;

  public StoreCallback(Object owner, int id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  public void run() {
    switch (id) {
      default:
        break;
    }
  }
}
