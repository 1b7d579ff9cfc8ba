package gameplay;

/**
 * Records moves.
 */
public interface RewardState<M> {
}
