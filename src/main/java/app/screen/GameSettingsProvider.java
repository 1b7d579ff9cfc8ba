package app.screen;

import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import javax.inject.Provider;
import palette.Palette;
import palette.PaletteRegistry;
import prefs.PreferencesHandle;

/**
 * Builds a new ThemePage on every get(). Each dependency is taken from its own provider at call
 * time, not at construction.
 */
public final class GameSettingsProvider implements Provider {

    /**
     * Despite its name, this holds the Palette provider passed as paletteProvider.
     */
    public final Provider<Palette> themePageProvidercd;
    public final Provider<SimpleCache<GameController>> storeProvider;
    public final Provider<PaletteRegistry> stringsProvider;
    public final Provider<EventBus<EventSource>> observersProvider;
    public final Provider<PreferencesHandle> soundProvider;
    public final Provider<EventBus<Event>> eventSinkProvider;
    public final Provider<ThemePage.ThemeRef> contextProvider;
    public final Provider<AssetStore> assetStoreProvider;
    public final Provider<Overlay> toolsProvider;

    public GameSettingsProvider(final Provider<Palette> paletteProvider, final Provider<SimpleCache<GameController>> storeProvider, final Provider<PaletteRegistry> stringsProvider, final Provider<EventBus<EventSource>> observersProvider, final Provider<PreferencesHandle> soundProvider, final Provider<EventBus<Event>> eventSinkProvider, final Provider<ThemePage.ThemeRef> contextProvider, final Provider<AssetStore> assetStoreProvider, final Provider<Overlay> toolsProvider) {
        this.themePageProvidercd = paletteProvider;
        this.storeProvider = storeProvider;
        this.stringsProvider = stringsProvider;
        this.observersProvider = observersProvider;
        this.soundProvider = soundProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.contextProvider = contextProvider;
        this.assetStoreProvider = assetStoreProvider;
        this.toolsProvider = toolsProvider;
    }

    @Override
    public Object get() {
        // Providers are read in the same order as the ThemePage constructor arguments. If any
        // provider creates values on demand, it does so once per get().
        final Palette palette = this.themePageProvidercd.get();
        final SimpleCache<GameController> store = this.storeProvider.get();
        final PaletteRegistry registry = this.stringsProvider.get();
        final EventBus<EventSource> observers = this.observersProvider.get();
        final PreferencesHandle preferences = this.soundProvider.get();
        final EventBus<Event> eventSink = this.eventSinkProvider.get();
        final ThemePage.ThemeRef themeRef = this.contextProvider.get();
        final AssetStore assetStore = this.assetStoreProvider.get();
        final Overlay overlay = this.toolsProvider.get();
        return new ThemePage(palette, store, registry, observers, preferences, eventSink, themeRef, assetStore, overlay);
    }
}
