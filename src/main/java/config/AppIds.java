/*
 * Maps each of the two constants to its fixed store id string.
 */
package config;

/**
 * The store ids of the app and of the store app.
 */
public enum AppIds {
  SHOGI("com.example.shogi"),
  MARKET("com.example.market");

  public final String appId;

  AppIds(String appId) {
    this.appId = appId;
  }
}
