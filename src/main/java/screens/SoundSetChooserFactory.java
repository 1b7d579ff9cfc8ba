package screens;

import app.geometry.Dimensions;
import app.screen.BoardSoundSetPreference;
import app.screen.DisplaySettings;
import app.screen.SoundSetChooserScreen;
import app.ui.UiFactory;

import assets.AssetStore;
import assets.Overlay;

import events.Event;
import events.EventBus;

import game.GameController;

import javax.inject.Provider;

/**
 * Builds the sound set chooser (app.screen.SoundSetChooserScreen) from one provider per injected
 * value, in the shape auto-factory gives it.
 */
public final class SoundSetChooserFactory {
  public final Provider<UiFactory> uiFactoryProvider;
  public final Provider<EventBus<Event>> eventSinkProvider;
  public final Provider<BoardSoundSetPreference> preferenceProvider;
  public final Provider<DisplaySettings> displaySettingsProvider;
  public final Provider<AssetStore> assetsProvider;
  public final Provider<Overlay> stringsProvider;

  public SoundSetChooserFactory(Provider<UiFactory> uiFactoryProvider,
      Provider<EventBus<Event>> eventSinkProvider, Provider<BoardSoundSetPreference> preferenceProvider,
      Provider<DisplaySettings> displaySettingsProvider, Provider<AssetStore> assetsProvider,
      Provider<Overlay> stringsProvider) {
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 1);
    this.eventSinkProvider = checkNotNull(eventSinkProvider, 2);
    this.preferenceProvider = checkNotNull(preferenceProvider, 3);
    this.displaySettingsProvider = checkNotNull(displaySettingsProvider, 4);
    this.assetsProvider = checkNotNull(assetsProvider, 5);
    this.stringsProvider = checkNotNull(stringsProvider, 6);
  }

  public SoundSetChooserScreen create(GameController engine, Dimensions dimensions) {
    return new SoundSetChooserScreen(
        checkNotNull(uiFactoryProvider.get(), 1),
        checkNotNull(eventSinkProvider.get(), 2),
        checkNotNull(preferenceProvider.get(), 3),
        checkNotNull(displaySettingsProvider.get(), 4),
        checkNotNull(assetsProvider.get(), 5),
        checkNotNull(stringsProvider.get(), 6),
        checkNotNull(engine, 7),
        checkNotNull(dimensions, 8));
  }

  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
