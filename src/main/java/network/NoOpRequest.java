package network;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class NoOpRequest {
}
