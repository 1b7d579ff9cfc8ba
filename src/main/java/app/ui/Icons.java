/*
 * Maps numeric label ids to fixed English words through one switch. The ids are sparse, and the
 * method is static, so any caller can look up a label without an instance.
 */
package app.ui;

/**
 * The buttons' label table: each label id the screens use gives the word shown on its button.
 */
public final class Icons {
    private Icons() {
    }

    /**
     * Ids outside the table are not an error: they come back as their decimal text. For example, 3
     * gives "3" and -1 gives "-1", and that text shows on the button in place of a word.
     */
    public static String glyph(int id) {
        // Some ids carry near-identical words (16 Sound, 17 Sounds), so callers must tell them
        // apart by number, not by text.
        switch (id) {
            case 1:
                return "Top";
            case 2:
                return "Back";
            case 4:
                return "Home";
            case 6:
                return "Scores";
            case 7:
                return "Restore";
            case 8:
                return "Theme";
            case 9:
                return "Game";
            case 10:
                return "New";
            case 11:
                return "Resume";
            case 15:
                return "Account";
            case 16:
                return "Sound";
            case 17:
                return "Sounds";
            case 24:
                return "Muted";
            case 28:
                return "Edit";
            case 29:
                return "Debug";
            case 31:
                return "Online";
            case 33:
                return "Player";
            case 34:
                return "Use";
            case 35:
                return "Stats";
            case 36:
                return "Unlock";
            case 37:
                return "Install";
            case 38:
                return "Profile";
            case 46:
                return "Choose";
            case 49:
                return "Menu";
            case 50:
                return "Pieces";
            case 52:
                return "Boards";
            case 53:
                return "Undo";
            default:
                return String.valueOf(id);
        }
    }
}
