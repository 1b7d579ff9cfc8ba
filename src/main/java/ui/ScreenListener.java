/*
 * One callback per match update, carrying whether the two-player setup is showing.
 */
package ui;

import multiplayer.Match;

/**
 * Told of updates to an online match.
 */
public interface ScreenListener {
    void onNetworkMessage(Match match, boolean inTwoPlayerSetup);
}
