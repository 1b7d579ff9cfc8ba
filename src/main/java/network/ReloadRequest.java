package network;

import multiplayer.Match;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class ReloadRequest {
    public final byte[] data;
    public final Match match;

    public ReloadRequest(byte[] data, Match match) {
        this.data = data;
        this.match = match;
    }
}
