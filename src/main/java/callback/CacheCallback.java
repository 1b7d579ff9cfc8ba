/*
 * Consumer fired with the controller that applies the owning preference's stored selection.
 */
package callback;

import app.screen.PieceInfo;
import app.screen.SoundSetPreference;

import java.util.function.Consumer;

import leaderboard.LeaderboardAction;

/**
 * Id 10: once the controller is there, the stored choice is applied through it (read from the
 * preferences first when nothing is selected yet, as at launch).
 */
public final class CacheCallback implements Consumer<Object> {
    public final Object owner;
    public final int id;

    public CacheCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Object controller) {
        // The owner must be a SoundSetPreference, or the cast throws ClassCastException.
        apply((SoundSetPreference<?>) owner);
    }

    /**
     * Generic helper, so that selected and onSelected share one element type T.
     */
    private static <T extends PieceInfo> void apply(SoundSetPreference<T> preference) {
        if (preference.selected == null) {
            LeaderboardAction.restore(preference);
        }
        // Checked again because restore may leave nothing selected, and then nothing is applied.
        if (preference.selected != null) {
            preference.onSelected(preference.selected);
        }
    }
}
