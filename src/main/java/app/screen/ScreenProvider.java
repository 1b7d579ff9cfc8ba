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
    /**
     * Holds the providers rather than their values; they are stored as given, without null checks.
     */
    public final Provider<LoggerFactory> settingsProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<ProfileStore> saveStoreProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<AudioPlayer> audioProvider;
    public final Provider<DisplaySettings> gameStateProvider;
    public final Provider<Platform> platformProvider;
    public final Provider<BoardState> boardProvider;
    public final Provider<MenuScreen.ResumeOption> menuConfigProvider;
    public final Provider<AssetManager> assetManagerProvider;

    public ScreenProvider(
            Provider<LoggerFactory> settingsProvider,
            Provider<UiFactory> uiFactoryProvider,
            Provider<ProfileStore> saveStoreProvider,
            Provider<EventBus<Event>> eventBusProvider,
            Provider<AudioPlayer> audioProvider,
            Provider<DisplaySettings> gameStateProvider,
            Provider<Platform> platformProvider,
            Provider<BoardState> boardProvider,
            Provider<MenuScreen.ResumeOption> menuConfigProvider,
            Provider<AssetManager> assetManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.saveStoreProvider = saveStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.audioProvider = audioProvider;
        this.gameStateProvider = gameStateProvider;
        this.platformProvider = platformProvider;
        this.boardProvider = boardProvider;
        this.menuConfigProvider = menuConfigProvider;
        this.assetManagerProvider = assetManagerProvider;
    }

    /**
     * Each call builds a new GameScreen. The providers themselves are passed, not resolved values,
     * so resolution is left to GameScreen. The argument order must match its constructor.
     */
    @Override
    public Object get() {
        return new GameScreen.Factory(settingsProvider, uiFactoryProvider, saveStoreProvider, eventBusProvider, audioProvider, gameStateProvider, platformProvider, boardProvider, menuConfigProvider, assetManagerProvider);
    }
}
