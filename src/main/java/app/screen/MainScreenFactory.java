/*
 * Holds one Provider for each type MainScreen takes as @Provided, plus one for AssetStore, and
 * rejects any null provider at construction. The providers are stored as given; this class never
 * asks them for values.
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

public final class MainScreenFactory {
  public final Provider<LoggerFactory> loggerFactory;

  public final Provider<Platform> platform;

  public final Provider<LicenseType> license;

  public final Provider<UiFactory> widgetFactory;

  public final Provider<Dimension> dimension;

  public final Provider<ThemeSettings> settings;

  public final Provider<EventBus<Event>> eventBus;

  public final Provider<BoardTheme.Options> theme;

  public final Provider<PieceSetOptions> layoutHelper;

  /**
   * Supplies the strategy MainScreen uses to fill its table on each relayout.
   */
  public final Provider<MainScreen.Relayouter> relayouterProvider;

  public final Provider<ConfigFlags> flags;

  public final Provider<LaunchOptions> options;

  public final Provider<Overlay> viewport;

  public final Provider<AssetStore> config;

  /**
   * Each argument is checked just before it is stored, in parameter order, so the first null stops
   * construction with an exception naming its 1-based position; a null theme provider, for
   * example, reports index 8.
   */
  public MainScreenFactory(Provider<LoggerFactory> loggerFactory, Provider<Platform> platform,
      Provider<LicenseType> license, Provider<UiFactory> widgetFactory,
      Provider<Dimension> dimension, Provider<ThemeSettings> settings,
      Provider<EventBus<Event>> eventBus, Provider<BoardTheme.Options> theme,
      Provider<PieceSetOptions> layoutHelper, Provider<MainScreen.Relayouter> relayouterProvider,
      Provider<ConfigFlags> flags, Provider<LaunchOptions> options,
      Provider<Overlay> viewport, Provider<AssetStore> config) {
     checkNotNull(loggerFactory, 1);
    this.loggerFactory = loggerFactory;
     checkNotNull(platform, 2);
    this.platform = platform;
     checkNotNull(license, 3);
    this.license = license;
     checkNotNull(widgetFactory, 4);
    this.widgetFactory = widgetFactory;
     checkNotNull(dimension, 5);
    this.dimension = dimension;
     checkNotNull(settings, 6);
    this.settings = settings;
     checkNotNull(eventBus, 7);
    this.eventBus = eventBus;
     checkNotNull(theme, 8);
    this.theme = theme;
     checkNotNull(layoutHelper, 9);
    this.layoutHelper = layoutHelper;
     checkNotNull(relayouterProvider, 10);
    this.relayouterProvider = relayouterProvider;
     checkNotNull(flags, 11);
    this.flags = flags;
     checkNotNull(options, 12);
    this.options = options;
     checkNotNull(viewport, 13);
    this.viewport = viewport;
     checkNotNull(config, 14);
    this.config = config;
  }

  /**
   * Returns its argument unchanged when it is not null, so it can wrap an expression; a null
   * throws NullPointerException whose message ends with the index, which serves no other purpose.
   */
  public static <T> T checkNotNull(T instance, int index) {
     if (instance == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }

}
