/*
 * Holds the slot names as the list it was given, without copying it.
 */
package app.game;

import java.util.List;

/**
 * The names of the save slots.
 */
public class SaveSlotList {
    public final List<String> slots;

    public SaveSlotList(List<String> slots) {
        this.slots = slots;
    }
}
