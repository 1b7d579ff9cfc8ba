/*
 * Keeps one side's avatar preference through SoundSetPreference, set up with an AvatarSet and a
 * PlayerSide. The side picks the item list, the image prefix and the preference key, so one
 * AvatarSet serves player 1, player 2 and the computer, each with its own saved choice.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import events.ActionEvent;
import events.EventBus;
import events.Event;
import events.EventSource;
import game.GameController;
import players.PlayerSide;
import assets.AssetStore;
import assets.Overlay;
import prefs.PreferencesHandle;
import cache.SimpleCache;

import java.util.List;

@AutoFactory
public class AvatarSetup extends SoundSetPreference {

    public final AvatarSet avatarSet;
    public final PlayerSide side;

    public AvatarSetup(
            final @Provided SimpleCache<GameController> gameControllers,
            final @Provided EventBus<EventSource> sourceBus,
            final @Provided PreferencesHandle preferences,
            final @Provided EventBus<Event> eventDispatcher,
            final @Provided AssetStore assets,
            final @Provided Overlay overlay,
            final @Provided AvatarSet avatarSet,
            final PlayerSide side) {
        super(gameControllers, sourceBus, preferences, eventDispatcher, assets, overlay);
        this.avatarSet = avatarSet;
        this.side = side;
    }

    @Override
    public void onSelected(PieceInfo item) {
        // The cast throws ClassCastException for any PieceInfo that is not an Avatar.
        AvatarSet.Avatar avatar = (AvatarSet.Avatar) item;
    }

    @Override
    public Event getSelectionEvent() {
        return new ActionEvent(6);
    }

    @Override
    public String getPreferenceKey() {
        // The side name is lowercased and given a suffix: PLAYER_1 gives "player_1avatar" and
        // COMPUTER gives "computeravatar".
        return side.name().toLowerCase() + "avatar";
    }

    @Override
    public List<AvatarSet.Avatar> getItems() {
        return side == PlayerSide.COMPUTER ? avatarSet.computerAvatars : avatarSet.humanAvatars;
    }

    @Override
    public String getPrefix() {
        // COMPUTER and PLAYER_1 each have their own image, and any other side falls through to
        // player2Image.
        return side == PlayerSide.COMPUTER ? avatarSet.computerImage
                : side == PlayerSide.PLAYER_1 ? avatarSet.player1Image : avatarSet.player2Image;
    }
}
