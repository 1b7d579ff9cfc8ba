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
 * Builds a new ProvidedArgsFactory on each get(). This constructor checks nothing, so a null
 * provider fails only when get() runs the factory's checks.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProvidedArgsProvider implements Provider {
  public final Provider<SimpleCache<GameController>> stateSource;

  public final Provider<EventBus<EventSource>> themeSource;

  public final Provider<PreferencesHandle> preferences;

  public final Provider<EventBus<Event>> pieceSetSource;

  public final Provider<AssetStore> navigator;

  public final Provider<Overlay> overlay;

  public final Provider<AvatarSet> gameOptions;

  public ProvidedArgsProvider(
      Provider<SimpleCache<GameController>> stateSource, 
      Provider<EventBus<EventSource>> themeSource, 
      Provider<PreferencesHandle> preferences, 
      Provider<EventBus<Event>> pieceSetSource, 
      Provider<AssetStore> navigator, 
      Provider<Overlay> overlay, 
      Provider<AvatarSet> gameOptions) {
    this.stateSource = stateSource;
    this.themeSource = themeSource;
    this.preferences = preferences;
    this.pieceSetSource = pieceSetSource;
    this.navigator = navigator;
    this.overlay = overlay;
    this.gameOptions = gameOptions;
  }

  @Override
  public Object get() {
    // Each call returns a new factory holding the same providers.
    return new ProvidedArgsFactory(stateSource, themeSource, preferences, pieceSetSource, navigator, overlay, gameOptions);
  }
}
