/*
 * Groups the avatars offered to human and computer sides with the image strings for each side.
 * AvatarSetup chooses among these fields by PlayerSide.
 */
package app.screen;

import java.util.List;

public class AvatarSet {
    public final List<Avatar> humanAvatars;
    public final String player1Image;
    public final String player2Image;
    public final List<Avatar> computerAvatars;
    public final String computerImage;

    public AvatarSet(
            final List<Avatar> humanAvatars,
            final String player1Image,
            final String player2Image,
            final List<AvatarSet.Avatar> computerAvatars,
            final String computerImage) {
        this.humanAvatars = humanAvatars;
        this.player1Image = player1Image;
        this.player2Image = player2Image;
        this.computerAvatars = computerAvatars;
        this.computerImage = computerImage;
    }

    /**
     * Avatar gives its name as the label and its rating as the count. ItemChooser therefore checks
     * ownership by name and shows the rating beside the tile.
     */
    public static class Avatar implements PieceInfo {

        public final String name;
        public final int rating;

        public Avatar(String name, int rating) {
            this.name = name;
            this.rating = rating;
        }

        @Override
        public String getLabel() {
            return name;
        }

        @Override
        public int getCount() {
            return rating;
        }
    }
}
