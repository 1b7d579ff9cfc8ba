/*
 * Builds the theme chooser page: theme items of 200 by 350 from ThemePage, plus buttons that lead
 * to the piece set, board and sound set choosers. A picked theme is saved through ThemePage. The
 * constructor fills entries and secondaryEntries before calling resize, so the first layout
 * already holds every button.
 */
package app.screen;

import static app.ui.Icons.glyph;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import assets.AssetStore;
import assets.Overlay;
import events.Event;
import events.EventBus;
import game.GameController;
import app.geometry.Dimensions;
import app.ui.UiFactory;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class ThemeChooser extends ItemChooser {

    public final ThemePage chooserPresenter;
    public final PieceSetSelection pieceSetOptions;
    public final BoardTextureChooser boardTextureChooser;
    public final BoardSoundSetPreference boardStyleOptions;

    public ThemeChooser(
            @Provided UiFactory uiFactory,
            @Provided EventBus<Event> eventBus,
            @Provided ThemePage chooserPresenter,
            @Provided ProgressStore progress,
            @Provided AssetStore assets,
            @Provided Overlay overlay,
            @Provided PieceSetSelection pieceSetOptions,
            @Provided BoardTextureChooser boardTextureChooser,
            @Provided BoardSoundSetPreference boardStyleOptions,
            GameController controller,
            Dimensions dimensions) {

        super(uiFactory, eventBus, progress, assets, overlay, controller);
        this.chooserPresenter = chooserPresenter;
        this.pieceSetOptions = pieceSetOptions;
        this.boardTextureChooser = boardTextureChooser;
        this.boardStyleOptions = boardStyleOptions;

        // Buttons are collected locally first, then added to entries in one step. This gives the
        // order piece set button, board button, then the chooser's own button.
        List<Actor> entryButtons = new ArrayList<>();

        // Piece set options
        if (pieceSetOptions.data.pieces.size() > 1) {
            // Shown only when there is more than one piece set; with one or none the button is
            // omitted.
            entryButtons.add(uiBuilder.createSecondaryButton(
                    glyph(50),
                    controller::showPieceSetChooser));
        }

        // Board texture options
        if (boardTextureChooser.textureOptions.items.size() > 1) {
            // Board textures follow the same rule, with the count taken from the
            // BoardTextureChooser's ItemList. For example, two textures show the button and one
            // hides it.
            entryButtons.add(uiBuilder.createSecondaryButton(
                    glyph(52),
                    controller::showBoardChooser));
        }

        entryButtons.add(createButton());
        entries.addAll(entryButtons);

        // Board style options
        List<Actor> secondaryButtons = new ArrayList<>();
        if (boardStyleOptions.soundSets.soundSets.size() > 1) {
            // The sound set button goes to secondaryEntries, not entries, and only when there is
            // more than one sound set.
            secondaryButtons.add(uiBuilder.createSecondaryButton(
                    glyph(17),
                    controller::showSoundSetChooser));
        }
        secondaryEntries.addAll(secondaryButtons);

        resize(dimensions);

    }

    @Override
    public void onItemSelected(final PieceInfo info) {
        chooserPresenter.saveSelection((Themes.ThemeEntry)info);
    }

    @Override
    public String itemImagePath(final PieceInfo info) {
        // The image path is built from the theme entry together with the inherited assets and
        // styles.
        return Themes.ThemeEntry.backgroundFileName((Themes.ThemeEntry)info, assets, styles);
    }

    @Override
    public List<Themes.ThemeEntry> loadItems() {
       return chooserPresenter.getItems();
    }

    @Override
    public Dimensions itemSize() {
        return new Dimensions(200, 350);
    }

    @Override
    public String getScreenName() {
        return "Theme Chooser";
    }

}
