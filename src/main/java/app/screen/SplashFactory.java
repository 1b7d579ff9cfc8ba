/*
 * Keeps the logger and asset-manager providers used to build splash screens, rejecting a null
 * provider at construction.
 */
package app.screen;

import javax.inject.Provider;
import logging.LoggerFactory;
import com.badlogic.gdx.assets.AssetManager;

/** Generated. Factory for game splash screen. */
public final class SplashFactory {
    public final Provider<LoggerFactory> loggerProvider;
    public final Provider<AssetManager> assetManagerProvider;

    public SplashFactory(
            Provider<LoggerFactory> loggerProvider,
            Provider<AssetManager> assetManagerProvider) {
      this.loggerProvider = checkNotNull(loggerProvider, 1);
      this.assetManagerProvider = checkNotNull(assetManagerProvider, 2);
    }

    /**
     * Returns its argument unchanged so it can wrap an assignment; a null raises
     * NullPointerException naming index i, which is 1 or 2 here.
     */
    public static <T> T checkNotNull(T o, int i) {
        if (o == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }
}
