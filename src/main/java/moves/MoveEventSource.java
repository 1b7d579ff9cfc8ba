package moves;

/**
 * Reports moves.
 */
public interface MoveEventSource<M> {
}
