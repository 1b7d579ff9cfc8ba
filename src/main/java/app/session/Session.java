package app.session;

/**
 * A session; only passed along.
 */
public class Session {
}
