package app.services;

/**
 * A cloud service; only passed along.
 */
public class CloudService {
}
