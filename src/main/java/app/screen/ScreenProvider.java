/*
 * Holds ten providers and passes them, in one fixed order, to a new GameScreen.Factory on each get
 * call. Nothing is resolved when the provider is built; the stored providers are handed on as they
 * are, so the factory can fetch values later. The class implements the raw Provider type, so get
 * returns Object and callers have to cast the result.
 */
package app.screen;

import app.audio.AudioPlayer;
import events.Event;
import events.EventBus;
import javax.inject.Provider;
import logging.LoggerFactory;
import app.platform.Platform;
import app.save.ProfileStore;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;

/**
 * Generated. Provides the game screen.
 */
public final class ScreenProvider implements Provider {
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<ProfileStore> profileStoreProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<AudioPlayer> audioProvider;
    /**
     * Supplies DisplaySettings; it is passed sixth to the factory.
     */
    public final Provider<DisplaySettings> walletProvider;
    public final Provider<Platform> platformProvider;
    public final Provider<BoardState> boardProvider;
    public final Provider<MenuScreen.ResumeOption> resumeOptionProvider;
    public final Provider<AssetManager> assetManagerProvider;

    public ScreenProvider(
            Provider<LoggerFactory> loggerFactoryProvider,
            Provider<UiFactory> uiFactoryProvider,
            Provider<ProfileStore> profileStoreProvider,
            Provider<EventBus<Event>> eventBusProvider,
            Provider<AudioPlayer> audioProvider,
            Provider<DisplaySettings> walletProvider,
            Provider<Platform> platformProvider,
            Provider<BoardState> boardProvider,
            Provider<MenuScreen.ResumeOption> resumeOptionProvider,
            Provider<AssetManager> assetManagerProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.audioProvider = audioProvider;
        this.walletProvider = walletProvider;
        this.platformProvider = platformProvider;
        this.boardProvider = boardProvider;
        this.resumeOptionProvider = resumeOptionProvider;
        this.assetManagerProvider = assetManagerProvider;
    }

    @Override
    public Object get() {
        // A new factory is made on every call; the argument order here must match the parameter
        // order of the GameScreen.Factory constructor.
        return new GameScreen.Factory(loggerFactoryProvider, uiFactoryProvider, profileStoreProvider, eventBusProvider, audioProvider, walletProvider, platformProvider, boardProvider, resumeOptionProvider, assetManagerProvider);
    }
}
