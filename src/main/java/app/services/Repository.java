package app.services;

/**
 * A repository service; only passed along.
 */
public class Repository {
}
