/*
 * Holds six injection providers, including one for the theme store, and checks each for null as it
 * is stored. A null provider throws NullPointerException from the constructor with its 1-based
 * position, so none of the assignments after it take place.
 */
package app.screen;

import events.EventBus;
import events.Event;
import javax.inject.Provider;
import assets.AssetStore;
import assets.Overlay;
import text.Strings;
import app.ui.UiFactory;

public final class ChooserFactory {
  public final Provider<UiFactory> uiBuilderSupplier;

  public final Provider<EventBus<Event>> eventDispatcherSupplier;

  public final Provider<ThemeStore> themeStoreSupplier;

  public final Provider<UnlockProgress> progressSupplier;

  public final Provider<AssetStore> assetsSupplier;

  public final Provider<Overlay> overlaySupplier;

  public ChooserFactory(
      Provider<UiFactory> uiBuilderSupplier,
      Provider<EventBus<Event>> eventDispatcherSupplier,
      Provider<ThemeStore> themeStoreSupplier,
      Provider<UnlockProgress> progressSupplier,
      Provider<AssetStore> assetsSupplier,
      Provider<Overlay> overlaySupplier) {
    checkNotNull(uiBuilderSupplier, 1);
    this.uiBuilderSupplier = uiBuilderSupplier;
    checkNotNull(eventDispatcherSupplier, 2);
    this.eventDispatcherSupplier = eventDispatcherSupplier;
    checkNotNull(themeStoreSupplier, 3);
    this.themeStoreSupplier = themeStoreSupplier;
    checkNotNull(progressSupplier, 4);
    this.progressSupplier = progressSupplier;
    checkNotNull(assetsSupplier, 5);
    this.assetsSupplier = assetsSupplier;
    checkNotNull(overlaySupplier, 6);
    this.overlaySupplier = overlaySupplier;
  }

  /**
   * Generic so it can return any provider type unchanged. A null reference throws with
   * argumentIndex appended to a fixed message; index 3, for example, marks the theme store
   * supplier.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(Strings.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          argumentIndex));
    }
    return reference;
  }
}
