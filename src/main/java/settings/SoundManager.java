package settings;

/**
 * The kind of board game (not audio).
 */
public enum SoundManager {
  INSTANCE,
  REVERSI,
  WEIQI
}
