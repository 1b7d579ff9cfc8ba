/*
 * Stores four providers, each checked for null when the factory is built. The class never calls
 * get on them; it only holds them for whoever builds the screen.
 */
package app.screen;

import javax.inject.Provider;
import logging.LoggerFactory;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;

import java.util.Locale;

/** Generated. Factory that holds the providers of a screen's dependencies. */
public final class PlaylistScreenFactory {
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<AssetManager> assetManagerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<Locale> localeProvider;

    public PlaylistScreenFactory(
            Provider<LoggerFactory> loggerFactoryProvider,
            Provider<AssetManager> assetManagerProvider,
            Provider<UiFactory> uiFactoryProvider,
            Provider<Locale> localeProvider) {
      // Each provider is null-checked when the factory is built, so a missing one fails here,
      // naming its 1-based argument position, rather than later when a screen is made.
      this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 1);
      this.assetManagerProvider = checkNotNull(assetManagerProvider, 2);
      this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 3);
      this.localeProvider = checkNotNull(localeProvider, 4);
    }

    /**
     * Returns its argument unchanged so it can be assigned inline; the index only labels the
     * exception message.
     */
    public static <T> T checkNotNull(T o, int i) {
        // The message ends with the given index, so a null third provider produces "...Argument
        // index: 3".
        if (o == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }
}
