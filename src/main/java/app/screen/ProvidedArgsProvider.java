/*
 * Lazily yields a ProvidedArgsFactory from seven stored providers, building a new one on each get
 * call.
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
import prefs.PreferencesHandle;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProvidedArgsProvider implements Provider {
  public final Provider<SimpleCache<GameController>> stateSource;

  public final Provider<EventBus<EventSource>> sourceBus;

  public final Provider<PreferencesHandle> preferences;

  public final Provider<EventBus<Event>> eventBus;

  public final Provider<AssetStore> assets;

  public final Provider<Overlay> overlay;

  public final Provider<AvatarSet> avatarSet;

  public ProvidedArgsProvider(
      Provider<SimpleCache<GameController>> stateSource, 
      Provider<EventBus<EventSource>> sourceBus, 
      Provider<PreferencesHandle> preferences, 
      Provider<EventBus<Event>> eventBus, 
      Provider<AssetStore> assets, 
      Provider<Overlay> overlay, 
      Provider<AvatarSet> avatarSet) {
    // No null checks happen here. A null provider surfaces only when get builds the factory, whose
    // constructor throws NullPointerException with that provider's index.
    this.stateSource = stateSource;
    this.sourceBus = sourceBus;
    this.preferences = preferences;
    this.eventBus = eventBus;
    this.assets = assets;
    this.overlay = overlay;
    this.avatarSet = avatarSet;
  }

  @Override
  public Object get() {
    // This is a raw Provider, so callers receive Object and must cast. Each call returns a fresh
    // factory sharing the same provider objects.
    return new ProvidedArgsFactory(stateSource, sourceBus, preferences, eventBus, assets, overlay, avatarSet);
  }
}
