/*
 * A single method that returns a Session; how the session is made is up to the implementation.
 */
package app.session;

/**
 * Opens sessions.
 */
public interface SessionFactory {
  Session create();
}
