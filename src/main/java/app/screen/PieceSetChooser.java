/*
 * Shows the piece sets held by PieceSetSelection as a chooser of 250 by 200 items and saves the
 * one picked. The constructor hands the shared services to ItemChooser, adds the chooser's own
 * button to entries, then sizes the layout with resize.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import assets.AssetStore;
import assets.Overlay;
import events.Event;
import events.EventBus;
import game.GameController;
import app.geometry.Dimensions;
import app.ui.UiFactory;

import java.util.List;

@AutoFactory
public class PieceSetChooser extends ItemChooser {

    public final PieceSetSelection pieceSetOptions;

    public PieceSetChooser(
            @Provided UiFactory uiFactory,
            @Provided EventBus<Event> eventBus,
            @Provided PieceSetSelection pieceSetOptions,
            @Provided ProgressStore progress,
            @Provided AssetStore assets,
            @Provided Overlay overlay,
            GameController controller,
            Dimensions dimensions) {

        super(uiFactory, eventBus, progress, assets, overlay, controller);
        this.pieceSetOptions = pieceSetOptions;

        entries.add(createButton());

        // Runs last, so the layout is built with entries already holding the button.
        resize(dimensions);

    }

    @Override
    public void onItemSelected(final PieceInfo info) {
        // Expects a PieceSets.PieceDefinition, as loadItems supplies; any other PieceInfo throws
        // ClassCastException.
        pieceSetOptions.saveSelection((PieceSets.PieceDefinition)info);
    }

    @Override
    public String itemImagePath(final PieceInfo info) {
        return ((PieceSets.PieceDefinition)info).description;
    }

    @Override
    public List<PieceSets.PieceDefinition> loadItems() {
        return pieceSetOptions.data.pieces;
    }

    @Override
    public Dimensions itemSize() {
        return new Dimensions(250, 200);
    }

    @Override
    public String getScreenName() {
        return "PieceSet Chooser";
    }

}
