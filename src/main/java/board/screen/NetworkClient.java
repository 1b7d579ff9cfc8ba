package board.screen;

/**
 * The online-play client settings.
 */
public final class NetworkClient {

  public final boolean enabled;
  public final int version;
  public final boolean secure;

  public NetworkClient(boolean enabled, int version, boolean secure) {
    this.enabled = enabled;
    this.version = version;
    this.secure = secure;
  }
}
