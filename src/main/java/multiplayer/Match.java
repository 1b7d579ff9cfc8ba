package multiplayer;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class Match {
    public Object matchId;
    public Object data;
    public Object details;
}
