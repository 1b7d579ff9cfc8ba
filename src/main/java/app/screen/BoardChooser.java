/*
 * Lets the player pick a board texture using the grid from ItemChooser. The list comes from
 * boardStore.textureOptions, and a choice is saved back through the same boardStore. There is no
 * per-side state as there is in the avatar chooser. Tiles are 250 wide by 200 high.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import events.EventBus;
import events.Event;
import app.geometry.Dimensions;
import game.GameController;
import assets.AssetStore;
import assets.Overlay;
import app.ui.UiFactory;

import java.util.List;

@AutoFactory
public class BoardChooser extends ItemChooser<ItemList.Item> {

    /** The board store. */
    public final BoardTextureChooser boardStore;

    private static final int TILE_WIDTH = 250;
    private static final int TILE_HEIGHT = 200;

    public BoardChooser(
            final @Provided UiFactory uiBuilder,
            final @Provided EventBus<Event> eventDispatcher,
            final @Provided BoardTextureChooser boardStore,
            final @Provided DisplaySettings progress,
            final @Provided AssetStore assets,
            final @Provided Overlay styles,
            final GameController controller,
            final Dimensions dimensions) {
        super(uiBuilder, eventDispatcher, progress, assets, styles, controller);
        this.boardStore = boardStore;
        // It goes after the back button and before resize, which reads entries and boardStore.
        entries.add(createButton());
        resize(dimensions);
    }

    @Override
    public void onItemSelected(final ItemList.Item selected) {
        boardStore.saveSelection(selected);
    }

    @Override
    public String itemImagePath(final ItemList.Item entry) {
        // Item.label is set to the name, so the name itself serves as the texture path, with no
        // extension added.
        return entry.label;
    }

    @Override
    public List<ItemList.Item> loadItems() {
        // Returns the store's live list. populate reads it and keeps up to 48 of its entries in
        // its own items list.
        return boardStore.textureOptions.items;
    }

    @Override
    public Dimensions itemSize() {
        return new Dimensions(TILE_WIDTH, TILE_HEIGHT);
    }

    @Override
    public String getScreenName() {
        return "Board Chooser";
    }
}
