/*
 * Carries an owner and an integer id as public final fields. run reads neither field, so running
 * an instance has no effect.
 */
package app.relay;

/**
 * A callback on the session store (id 7); running it does nothing.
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
  }
}
