/*
 * Declaration order fixes ordinal(): INSTANCE is 0, REVERSI is 1 and WEIQI is 2.
 */
package settings;

/**
 * The kind of board game the setup pages configure.
 */
public enum SoundManager {
    INSTANCE,
    REVERSI,
    WEIQI
}
