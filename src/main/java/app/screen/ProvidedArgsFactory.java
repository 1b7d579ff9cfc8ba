package app.screen;

import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import events.EventSource;
import game.GameController;
import javax.inject.Provider;
import prefs.PreferencesHandle;

/**
 * Holds the providers for AvatarSetup's arguments. Each provider must be non-null here; the values
 * they return are checked by ScreenRegistry.
 */
public final class ProvidedArgsFactory {

  public final Provider<SimpleCache<GameController>> stateSource;

  public final Provider<EventBus<EventSource>> themeSource;

  public final Provider<PreferencesHandle> preferences;

  public final Provider<EventBus<Event>> pieceSetSource;

  public final Provider<AssetStore> navigator;

  public final Provider<Overlay> overlay;

  public final Provider<AvatarSet> gameOptions;

  public ProvidedArgsFactory(
      Provider<SimpleCache<GameController>> stateSource, 
      Provider<EventBus<EventSource>> themeSource, 
      Provider<PreferencesHandle> preferences, 
      Provider<EventBus<Event>> pieceSetSource, 
      Provider<AssetStore> navigator, 
      Provider<Overlay> overlay, 
      Provider<AvatarSet> gameOptions) {
    // Indexes 1 to 7 follow parameter order and appear in the error message, so keep them in step.
    this.stateSource = checkNotNull(stateSource, 1);
    this.themeSource = checkNotNull(themeSource, 2);
    this.preferences = checkNotNull(preferences, 3);
    this.pieceSetSource = checkNotNull(pieceSetSource, 4);
    this.navigator = checkNotNull(navigator, 5);
    this.overlay = checkNotNull(overlay, 6);
    this.gameOptions = checkNotNull(gameOptions, 7);
  }

  /**
   * Returns the reference so it can be used inline. Null throws NullPointerException naming the
   * 1-based index.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
