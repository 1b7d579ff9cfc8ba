/*
 * Base class for a stored choice among PieceInfo items. It keeps the current selection, writes its
 * label under a key supplied by the subclass into libGDX preferences, and posts a subclass event
 * when the label changes. The constructor registers a startup LeaderboardAction on the source bus
 * and a CacheCallback on the game controller cache, and both are given this object.
 */
package app.screen;

import app.core.EntityPredicate;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import callback.CacheCallback;
import com.badlogic.gdx.Preferences;
import events.Event;
import events.EventBus;
import events.EventSource;
import events.Subscription;
import game.GameController;
import java.util.List;
import java.util.Objects;
import leaderboard.LeaderboardAction;
import prefs.PreferencesHandle;

public abstract class SoundSetPreference<T extends PieceInfo> {

    public final SimpleCache<GameController> gameControllers;
    public final PreferencesHandle preferences;
    public final EventBus<Event> eventSink;
    public final AssetStore assets;
    public final Overlay overlay;
    /**
     * The last selection passed to saveSelection. It is compared by label to decide whether an
     * event is needed.
     */
    public T selected;

    /**
     * The stored preferences of the handle passed in.
     */
    public Preferences prefs;

    public SoundSetPreference(final SimpleCache<GameController> gameControllers,
                              final EventBus<EventSource> sourceBus,
                              final PreferencesHandle preferences,
                              final EventBus<Event> eventSink,
                              final AssetStore assets, final Overlay overlay) {
        this.gameControllers = gameControllers;
        this.preferences = preferences;
        this.eventSink = eventSink;
        this.assets = assets;
        this.overlay = overlay;
        this.prefs = preferences.preferences;
        // The callbacks receive this before the subclass constructor has finished, so subclass
        // fields such as soundSets in BoardSoundSetPreference are not yet assigned at this point.
        sourceBus.subscribe(new Subscription(EntityPredicate.STARTUP, new LeaderboardAction(this, 4)));
        gameControllers.addListener(new CacheCallback(this, 10));
    }

    public abstract void onSelected(T sel);

    public abstract Event getSelectionEvent();

    public void saveSelection(T sel) {
        try {
            // onSelected and the preference write both run even when the label matches the current
            // selection.
            this.onSelected(sel);
            this.prefs.putString(this.getPreferenceKey(), sel.getLabel());
            // flush writes the change to storage right away instead of waiting for a later flush.
            this.prefs.flush();
            // When the label is the same, the new object replaces the current one, but no event is
            // posted.
            if (this.selected != null && Objects.equals(this.selected.getLabel(), sel.getLabel())) {
                this.selected = sel;
                return;
            }
            // A null event means the selection is stored without any notification.
            final Event selectionEvent = this.getSelectionEvent();
            if (selectionEvent != null) {
                this.selected = sel;
                this.eventSink.post(selectionEvent);
            }
            this.selected = sel;
        } catch (RuntimeException ex) {
            ex.getMessage();
        }
    }

    public abstract String getPreferenceKey();

    public abstract List<T> getItems();

    public abstract String getPrefix();
}
