/*
 * Holds one Runnable; this class never runs it.
 */
package app.session;

/**
 * Runs a callback for the session.
 */
public final class SessionAdapter {

  public final Runnable callback;

  public SessionAdapter(Runnable callback) {
    this.callback = callback;
  }
}
