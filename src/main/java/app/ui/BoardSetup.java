/*
 * Listens for events and marks the target's widget for a fresh layout.
 */
package app.ui;

import app.inject.Factories;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

import events.Event;
import events.EventListener;

/**
 * On a status update the widget lays itself out again (id 0 a text button, 1 an icon widget, 2 an
 * image button).
 */
public final class BoardSetup implements EventListener {
    public final UiFactory factory;
    public final Factories<?> target;
    public final int id;

    public BoardSetup(UiFactory factory, Factories<?> target, int id) {
        this.factory = factory;
        this.target = target;
        this.id = id;
    }

    /**
     * Every event is handled the same way, whatever the id or the event. The target's object must
     * be a Layout. Invalidating its hierarchy makes it and its parents lay out again on the next
     * layout pass.
     */
    @Override
    public void onEvent(Event event) {
        ((Layout) target.get()).invalidateHierarchy();
    }
}
