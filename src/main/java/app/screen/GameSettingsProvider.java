/*
 * Provider that builds a new ThemePage on every get() call. It first resolves nine injected
 * providers and then passes their values straight into the ThemePage constructor in the same order
 * as the fields. No instance is kept between calls, so each request yields a separate page with
 * freshly fetched dependencies.
 */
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

public final class GameSettingsProvider implements Provider {

    /**
     * The nine providers map one-to-one, in declaration order, onto the constructor parameters of
     * ThemePage.
     */
    public final Provider<Palette> paletteProvider;
    public final Provider<SimpleCache<GameController>> storeProvider;
    public final Provider<PaletteRegistry> registryProvider;
    public final Provider<EventBus<EventSource>> sourceBusProvider;
    public final Provider<PreferencesHandle> preferencesProvider;
    public final Provider<EventBus<Event>> eventSinkProvider;
    public final Provider<ThemePage.ThemeRef> themeRefProvider;
    public final Provider<AssetStore> assetStoreProvider;
    public final Provider<Overlay> overlayProvider;

    public GameSettingsProvider(final Provider<Palette> paletteProvider, final Provider<SimpleCache<GameController>> storeProvider, final Provider<PaletteRegistry> registryProvider, final Provider<EventBus<EventSource>> sourceBusProvider, final Provider<PreferencesHandle> preferencesProvider, final Provider<EventBus<Event>> eventSinkProvider, final Provider<ThemePage.ThemeRef> themeRefProvider, final Provider<AssetStore> assetStoreProvider, final Provider<Overlay> overlayProvider) {
        this.paletteProvider = paletteProvider;
        this.storeProvider = storeProvider;
        this.registryProvider = registryProvider;
        this.sourceBusProvider = sourceBusProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.themeRefProvider = themeRefProvider;
        this.assetStoreProvider = assetStoreProvider;
        this.overlayProvider = overlayProvider;
    }

    @Override
    public Object get() {
        // Each provider is resolved once per call and in field order before construction begins. A
        // provider that throws stops the build before ThemePage is created.
        final Palette palette = this.paletteProvider.get();
        final SimpleCache<GameController> store = this.storeProvider.get();
        final PaletteRegistry registry = this.registryProvider.get();
        // The local name differs from the field, but this is the EventSource bus, and it becomes
        // the fourth ThemePage argument.
        final EventBus<EventSource> observers = this.sourceBusProvider.get();
        final PreferencesHandle preferences = this.preferencesProvider.get();
        final EventBus<Event> eventSink = this.eventSinkProvider.get();
        final ThemePage.ThemeRef themeRef = this.themeRefProvider.get();
        final AssetStore assetStore = this.assetStoreProvider.get();
        final Overlay overlay = this.overlayProvider.get();
        return new ThemePage(palette, store, registry, observers, preferences, eventSink, themeRef, assetStore, overlay);
    }
}
