/*
 * Three fields typed Object, null until set.
 */
package multiplayer;

/**
 * An online match: its id, its data and its details, as the board stage reads them.
 */
public class Match {
    public Object matchId;
    public Object data;
    public Object details;
}
