package network;

/**
 * A network update that asks nothing of the board stage.
 */
public class NoOpRequest {
}
