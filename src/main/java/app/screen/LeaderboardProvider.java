package app.screen;

import events.EventBus;
import events.GameEvent;
import inject.ValueProvider;
import resources.AssetStore;
import resources.StyleSheet;
import text.Strings;
import app.ui.UiFactory;

public final class LeaderboardProvider {
  public final ValueProvider<UiFactory> uiBuilderSupplier;

  public final ValueProvider<EventBus<GameEvent>> eventDispatcherSupplier;

  public final ValueProvider<BoardStore> boardStoreSupplier;

  public final ValueProvider<UnlockProgress> settingsSupplier;

  public final ValueProvider<AssetStore> assetsSupplier;

  public final ValueProvider<StyleSheet> skinSupplier;

  public LeaderboardProvider(
      ValueProvider<UiFactory> uiBuilderSupplier,
      ValueProvider<EventBus<GameEvent>> eventDispatcherSupplier,
      ValueProvider<BoardStore> boardStoreSupplier,
      ValueProvider<UnlockProgress> settingsSupplier,
      ValueProvider<AssetStore> assetsSupplier,
      ValueProvider<StyleSheet> skinSupplier) {
    // Indexes count from 1 in parameter order, matching the exception message.
    checkNotNull(uiBuilderSupplier, 1);
    this.uiBuilderSupplier = uiBuilderSupplier;
    checkNotNull(eventDispatcherSupplier, 2);
    this.eventDispatcherSupplier = eventDispatcherSupplier;
    checkNotNull(boardStoreSupplier, 3);
    this.boardStoreSupplier = boardStoreSupplier;
    checkNotNull(settingsSupplier, 4);
    this.settingsSupplier = settingsSupplier;
    checkNotNull(assetsSupplier, 5);
    this.assetsSupplier = assetsSupplier;
    checkNotNull(skinSupplier, 6);
    this.skinSupplier = skinSupplier;
  }

  /**
   * Returns the reference for inline use. A null throws NullPointerException with the argument
   * index.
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
