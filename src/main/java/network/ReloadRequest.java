/*
 * Immutable holder of game bytes and a match; the array is kept as passed, not copied.
 */
package network;

import multiplayer.Match;

/**
 * A network update that reloads the game from its data and the match.
 */
public class ReloadRequest {
    public final byte[] data;
    public final Match match;

    public ReloadRequest(byte[] data, Match match) {
        this.data = data;
        this.match = match;
    }
}
