/*
 * Groups seven providers of the services each AvatarSetup needs, and rejects null providers when
 * built. ScreenRegistry asks every provider anew for each PlayerSide and checks each result with
 * the same checkNotNull, using indexes 1 to 7 in field order and 8 for the side.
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

public final class ProvidedArgsFactory {

  public final Provider<SimpleCache<GameController>> stateSource;

  public final Provider<EventBus<EventSource>> sourceBus;

  public final Provider<PreferencesHandle> preferences;

  public final Provider<EventBus<Event>> eventBus;

  public final Provider<AssetStore> assets;

  public final Provider<Overlay> overlay;

  public final Provider<AvatarSet> avatarSet;

  public ProvidedArgsFactory(
      Provider<SimpleCache<GameController>> stateSource, 
      Provider<EventBus<EventSource>> sourceBus, 
      Provider<PreferencesHandle> preferences, 
      Provider<EventBus<Event>> eventBus, 
      Provider<AssetStore> assets, 
      Provider<Overlay> overlay, 
      Provider<AvatarSet> avatarSet) {
    // Each index matches the parameter position, so a message with index 3 means the preferences
    // provider was null.
    this.stateSource = checkNotNull(stateSource, 1);
    this.sourceBus = checkNotNull(sourceBus, 2);
    this.preferences = checkNotNull(preferences, 3);
    this.eventBus = checkNotNull(eventBus, 4);
    this.assets = checkNotNull(assets, 5);
    this.overlay = checkNotNull(overlay, 6);
    this.avatarSet = checkNotNull(avatarSet, 7);
  }

  /**
   * Returns the reference so calls can wrap assignments. On null it throws NullPointerException
   * whose message ends with the index.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
