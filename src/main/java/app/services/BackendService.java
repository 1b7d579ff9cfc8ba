package app.services;

/**
 * The backend service; only passed along.
 */
public interface BackendService {
}
