/*
 * Adds forSide, which fetches the AvatarSetup for a PlayerSide through the registry's getScreen.
 * The registry itself is built from the given setup factory.
 */
package app.screen;

import players.PlayerSide;

/**
 * Each side's avatar choice, under the name the avatar chooser gives them.
 */
public class AvatarStores extends ScreenRegistry {
    public AvatarStores(ProvidedArgsFactory setupFactory) {
        super(setupFactory);
    }

    public AvatarSetup forSide(PlayerSide side) {
        return getScreen(side);
    }
}
