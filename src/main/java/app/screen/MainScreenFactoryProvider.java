/*
 * Raw Provider that creates a new MainScreenFactory on every get call, passing its fourteen stored
 * providers rather than their values. It does no null checks itself, so a null provider given here
 * only fails when get runs, inside MainScreenFactory's constructor, with that constructor's
 * argument index.
 */
package app.screen;

import com.rensalix.serializable.tile.Dimension;

import app.board.BoardTheme;
import app.config.LicenseType;
import events.Event;
import events.EventBus;
import javax.inject.Provider;
import logging.LoggerFactory;
import app.platform.Platform;
import assets.AssetStore;
import assets.Overlay;
import app.services.ThemeSettings;
import app.ui.UiFactory;

public final class MainScreenFactoryProvider implements Provider {
  /**
   * Stored unchanged; this class never calls get on any of them.
   */
  public final Provider<Dimension> dimensionProvider;

  public final Provider<EventBus<Event>> eventBusProvider;

  public final Provider<LaunchOptions> optionsProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<LicenseType> licenseProvider;

  public final Provider<AssetStore> configProvider;

  public final Provider<UiFactory> widgetFactoryProvider;

  public final Provider<PieceSetOptions> layoutHelperProvider;

  public final Provider<MainScreen.Relayouter> relayouterProvider;

  public final Provider<ThemeSettings> settingsProvider;

  public final Provider<BoardTheme.Options> themeProvider;

  public final Provider<ConfigFlags> flagsProvider;

  public final Provider<LoggerFactory> loggerFactoryProvider;

  public final Provider<Overlay> viewportProvider;

  /**
   * Parameter order matches MainScreenFactory's constructor even though the fields are declared in
   * a different order.
   */
  public MainScreenFactoryProvider(Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Platform> platformProvider, Provider<LicenseType> licenseProvider,
      Provider<UiFactory> widgetFactoryProvider, Provider<Dimension> dimensionProvider,
      Provider<ThemeSettings> settingsProvider, Provider<EventBus<Event>> eventBusProvider,
      Provider<BoardTheme.Options> themeProvider,
      Provider<PieceSetOptions> layoutHelperProvider,
      Provider<MainScreen.Relayouter> relayouterProvider, Provider<ConfigFlags> flagsProvider,
      Provider<LaunchOptions> optionsProvider,
      Provider<Overlay> viewportProvider, Provider<AssetStore> configProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.platformProvider = platformProvider;
    this.licenseProvider = licenseProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
    this.dimensionProvider = dimensionProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.themeProvider = themeProvider;
    this.layoutHelperProvider = layoutHelperProvider;
    this.relayouterProvider = relayouterProvider;
    this.flagsProvider = flagsProvider;
    this.optionsProvider = optionsProvider;
    this.viewportProvider = viewportProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Each call builds a separate factory, but all of them share these same provider instances. A
    // null themeProvider, for example, makes every call throw with index 8.
    return new MainScreenFactory(
        loggerFactoryProvider,
        platformProvider,
        licenseProvider,
        widgetFactoryProvider,
        dimensionProvider,
        settingsProvider,
        eventBusProvider,
        themeProvider,
        layoutHelperProvider,
        relayouterProvider,
        flagsProvider,
        optionsProvider,
        viewportProvider,
        configProvider);
  }
}
