package com.rensalix.serializable.state;

/**
 * The saved state of a two-player board game.
 */
public class TwoPlayerBoardGameState {
}
