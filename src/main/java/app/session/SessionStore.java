package app.session;

/**
 * Stores the session; only passed along.
 */
public class SessionStore {
}
