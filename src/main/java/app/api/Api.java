package app.api;

/**
 * The server API; only passed along.
 */
public class Api {
}
