/*
 * Lets the player pick an avatar for one side at a time, using the grid from ItemChooser. The
 * avatarStore gives an AvatarSetup for each PlayerSide. loadItems, onItemSelected,
 * currentSelection and select all look up the setup for selectedSide, so that field decides both
 * which list is shown and where a choice is saved. The constructor ends with resize, which builds
 * the layout and fills the grid through loadItems.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import events.EventBus;
import events.Event;
import app.geometry.Dimensions;
import game.GameController;
import players.PlayerSide;
import assets.AssetStore;
import assets.Overlay;
import app.ui.UiFactory;

import java.util.List;

@AutoFactory
public class AvatarChooser extends ItemChooser<AvatarSet.Avatar> {

    public final AvatarStores avatarStore;
    /**
     * This field is public and mutable. Changing it alone does not redraw the grid, which is
     * rebuilt only through select or resize.
     */
    public PlayerSide selectedSide = PlayerSide.PLAYER_1;
    /**
     * Avatar tiles are square, 130 by 130, which itemSize returns for every row.
     */
    private static final int TILE = 130;

    public AvatarChooser(
            final @Provided UiFactory uiBuilder,
            final @Provided EventBus<Event> eventDispatcher,
            final @Provided AvatarStores avatarStore,
            final @Provided UnlockProgress progress,
            final @Provided AssetStore assets,
            final @Provided Overlay styles,
            final GameController controller,
            final Dimensions dimensions) {
        super(uiBuilder, eventDispatcher, progress, assets, styles, controller);
        this.avatarStore = avatarStore;
        // It is added after super so it follows the back button. resize runs last because it
        // reads entries and avatarStore.
        entries.add(createButton());
        resize(dimensions);
    }

    @Override
    public void onItemSelected(final AvatarSet.Avatar selected) {
        AvatarSetup setup = avatarStore.forSide(selectedSide);
        setup.saveSelection(selected);
    }

    @Override
    public String itemImagePath(final AvatarSet.Avatar entry) {
        // Computer avatars use a file with a 1 before the extension. The name "fox" gives
        // "fox1.png" for COMPUTER and "fox.png" for either player.
        return entry.name + (selectedSide == PlayerSide.COMPUTER ? "1" : "") + ".png";
    }

    @Override
    public List<AvatarSet.Avatar> loadItems() {
        AvatarSetup setup = avatarStore.forSide(selectedSide);
        AvatarSet avatarSet = setup.avatarSet;
        // A COMPUTER setup lists computerAvatars, and every other side shares humanAvatars.
        return setup.side == PlayerSide.COMPUTER ? avatarSet.computerAvatars : avatarSet.humanAvatars;
    }

    @Override
    public Dimensions itemSize() {
        return new Dimensions(TILE, TILE);
    }

    /**
     * The avatar the selected side has now; null before it has one.
     */
    public AvatarSet.Avatar currentSelection() {
        return (AvatarSet.Avatar) avatarStore.forSide(selectedSide).selected;
    }

    /**
     * Makes the avatar the selected side's current one and shows that side's list.
     */
    public void select(final AvatarSet.Avatar avatar) {
        avatarStore.forSide(selectedSide).selected = avatar;
        populate(loadItems());
    }

    @Override
    public String getScreenName() {
        return "PlayaerAvatar Chooser";
    }
}
