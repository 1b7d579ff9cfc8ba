/*
 * Lists the sides in ordinal order: player one, the computer, then player two.
 */
package players;

/**
 * The side an avatar is chosen for: the first player, the computer, or the second player.
 */
public enum PlayerSide {
    PLAYER_1,
    COMPUTER,
    PLAYER_2
}
