/*
 * A SaveSlotList under another name; the constructor passes the slot names on unchanged.
 */
package media;

import app.game.SaveSlotList;

import java.util.List;

/**
 * The board stage's name for the menu's list of save slots.
 */
public class ShareHelper extends SaveSlotList {
    public ShareHelper(List<String> slots) {
        super(slots);
    }
}
