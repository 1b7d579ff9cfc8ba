package app.services;

/**
 * The backend service; only passed along so far.
 */
public interface BackendService {
}
