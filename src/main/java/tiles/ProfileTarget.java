package tiles;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public enum ProfileTarget {
    PLAYER_1,
    COMPUTER,
    PLAYER_2
}
