/*
 * An EventListener keyed by id. For id 7 it restyles the select box that the wrapped provider
 * returns, using a new copy of the UiFactory's current select box style. Other ids do nothing.
 */
package app.listener;

import app.inject.Factories;
import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;

import events.Event;
import events.EventListener;

/**
 * Setup page listeners, by id: 7 gives a wrapped select box the current select box style again.
 */
public final class ItemLongPressAction implements EventListener {
    public final UiFactory ui;
    /**
     * A raw Factories. For id 7 its get must return a SelectBox, or the cast fails in onEvent.
     */
    public final Factories wrapped;
    public final int id;

    public ItemLongPressAction(UiFactory ui, Factories wrapped, int id) {
        this.ui = ui;
        this.wrapped = wrapped;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        switch (id) {
            case 7:
                // A null style leaves the box as it is instead of failing. Copying the style keeps
                // later changes to the shared style object out of this box.
                if (ui.selectBoxStyle != null) {
                    ((SelectBox<?>) wrapped.get()).setStyle(new SelectBox.SelectBoxStyle(ui.selectBoxStyle));
                }
                break;
            default:
                break;
        }
    }
}
