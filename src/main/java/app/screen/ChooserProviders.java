/*
 * Holds the nine providers needed to build the theme and piece choosers, and rejects any null one
 * at construction. Each is checked by checkNotNull with its one-based position in the constructor,
 * so the index in an error message names the parameter, from 1 for widgetFactory to 9 for
 * boardStyleOptions.
 */
package app.screen;

import assets.AssetStore;
import assets.Overlay;
import events.Event;
import events.EventBus;
import javax.inject.Provider;
import text.MessageFormat;
import app.ui.UiFactory;

public final class ChooserProviders {

  public final Provider<UiFactory> widgetFactory;

  public final Provider<EventBus<Event>> eventBus;

  public final Provider<ThemePage> chooserPresenter;

  public final Provider<ProgressStore> progress;

  public final Provider<AssetStore> assets;

  public final Provider<Overlay> overlay;

  public final Provider<PieceSetSelection> pieceSetOptions;

  public final Provider<BoardTextureChooser> boardTextureChooser;

  public final Provider<BoardSoundSetPreference> boardStyleOptions;

  public ChooserProviders(
      Provider<UiFactory> widgetFactory, 
      Provider<EventBus<Event>> eventBus, 
      Provider<ThemePage> chooserPresenter, 
      Provider<ProgressStore> progress, 
      Provider<AssetStore> assets, 
      Provider<Overlay> overlay, 
      Provider<PieceSetSelection> pieceSetOptions, 
      Provider<BoardTextureChooser> boardTextureChooser, 
      Provider<BoardSoundSetPreference> boardStyleOptions) {
    // Checks run in parameter order, so when several providers are null, the one with the lowest
    // index is reported.
    this.widgetFactory = checkNotNull(widgetFactory, 1);
    this.eventBus = checkNotNull(eventBus, 2);
    this.chooserPresenter = checkNotNull(chooserPresenter, 3);
    this.progress = checkNotNull(progress, 4);
    this.assets = checkNotNull(assets, 5);
    this.overlay = checkNotNull(overlay, 6);
    this.pieceSetOptions = checkNotNull(pieceSetOptions, 7);
    this.boardTextureChooser = checkNotNull(boardTextureChooser, 8);
    this.boardStyleOptions = checkNotNull(boardStyleOptions, 9);
  }

  /**
   * Returns its argument unchanged so it can wrap an assignment. A null throws
   * NullPointerException with the index joined to the message, for example index 4 for a null
   * progress provider.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(MessageFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
    }
    return reference;
  }
}
