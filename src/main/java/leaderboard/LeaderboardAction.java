/*
 * An event listener that restores a stored choice. onEvent ignores the event, casts the owner to a
 * SoundSetPreference and hands it to restore. restore reads the saved label under the choice's key
 * and sets the selection to the matching item, falling back to the first item.
 */
package leaderboard;

import app.screen.PieceInfo;
import app.screen.SoundSetPreference;

import events.Event;
import events.EventListener;

/**
 * Id 4: a stored choice takes its saved item back when the game starts (the first item when
 * nothing is saved).
 */
public final class LeaderboardAction implements EventListener {
    public final Object owner;
    public final int id;

    public LeaderboardAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        restore((SoundSetPreference<?>) owner);
    }

    /**
     * Takes the stored item back into the choice's selection: the item with the stored label, the
     * first item when none has it.
     */
    public static <T extends PieceInfo> void restore(SoundSetPreference<T> preference) {
        // Without prefs the label stays null, no item matches, and the first item is kept.
        String label = preference.prefs == null
                ? null : preference.prefs.getString(preference.getPreferenceKey(), null);
        // An empty item list leaves the selection null.
        T chosen = preference.getItems().isEmpty() ? null : preference.getItems().get(0);
        // The loop does not stop at a match, so when several items share the label the last one
        // wins.
        for (T item : preference.getItems()) {
            // Each item's label must be non-null, since equals is called on it.
            if (item.getLabel().equals(label)) {
                chosen = item;
            }
        }
        preference.selected = chosen;
    }
}
