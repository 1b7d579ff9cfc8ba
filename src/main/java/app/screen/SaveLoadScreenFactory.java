/*
 * Holds eight providers, checked for null at construction. create resolves each of them again on
 * every call and adds the two values the caller supplies. Argument indexes 1 to 10 follow the
 * order of SaveLoadScreen's constructor parameters, so a null in an error message points to that
 * position.
 */
package app.screen;

import app.geometry.Dimensions;
import app.platform.Platform;
import app.ui.UiFactory;

import cache.SimpleCache;

import com.badlogic.gdx.utils.Clipboard;

import dialogs.DialogHost;

import game.GameController;

import javax.inject.Provider;

import localization.Localizer;

import logging.LoggerFactory;

import status.NotationMode;

/**
 * Builds SaveLoadScreen from one provider per injected value, in the shape auto-factory gives it.
 */
public final class SaveLoadScreenFactory {
  public final Provider<app.storage.SaveStore> saveStoreProvider;
  public final Provider<UiFactory> uiFactoryProvider;
  public final Provider<Localizer> localizerProvider;
  public final Provider<LoggerFactory> loggerFactoryProvider;
  public final Provider<SimpleCache<Clipboard>> clipboardProvider;
  public final Provider<Platform> platformProvider;
  public final Provider<DialogHost> dialogHostProvider;
  public final Provider<NotationMode> notationModeProvider;

  public SaveLoadScreenFactory(Provider<app.storage.SaveStore> saveStoreProvider,
      Provider<UiFactory> uiFactoryProvider, Provider<Localizer> localizerProvider,
      Provider<LoggerFactory> loggerFactoryProvider, Provider<SimpleCache<Clipboard>> clipboardProvider,
      Provider<Platform> platformProvider, Provider<DialogHost> dialogHostProvider,
      Provider<NotationMode> notationModeProvider) {
    // A missing provider fails here, when the factory is built, and is named by its position.
    this.saveStoreProvider = checkNotNull(saveStoreProvider, 1);
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 2);
    this.localizerProvider = checkNotNull(localizerProvider, 3);
    this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 4);
    this.clipboardProvider = checkNotNull(clipboardProvider, 5);
    this.platformProvider = checkNotNull(platformProvider, 6);
    this.dialogHostProvider = checkNotNull(dialogHostProvider, 7);
    this.notationModeProvider = checkNotNull(notationModeProvider, 8);
  }

  /**
   * Every call calls get on every provider, so the screen receives whatever each provider returns
   * at that moment. A provider that returns null throws with the same index as at construction
   * time.
   */
  public SaveLoadScreen create(GameController navigator, Dimensions dimensions) {
    // The arguments must stay in the constructor's parameter order. navigator and dimensions come
    // last, as positions 9 and 10.
    return new SaveLoadScreen(
        checkNotNull(saveStoreProvider.get(), 1),
        checkNotNull(uiFactoryProvider.get(), 2),
        checkNotNull(localizerProvider.get(), 3),
        checkNotNull(loggerFactoryProvider.get(), 4),
        checkNotNull(clipboardProvider.get(), 5),
        checkNotNull(platformProvider.get(), 6),
        checkNotNull(dialogHostProvider.get(), 7),
        checkNotNull(notationModeProvider.get(), 8),
        checkNotNull(navigator, 9),
        checkNotNull(dimensions, 10));
  }

  /**
   * Returns the reference itself so it can be used inline; the index only shows up in the
   * exception message.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
