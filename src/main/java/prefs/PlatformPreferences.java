/*
 * Pairs a platform with the preferences repository used for it; both fields are fixed at
 * construction.
 */
package prefs;

import app.platform.Platform;

/**
 * Preferences for one platform.
 */
public final class PlatformPreferences {

  public final Platform platform;
  public final Repository repository;

  public PlatformPreferences(Platform platform, Repository repository) {
    this.platform = platform;
    this.repository = repository;
  }
}
