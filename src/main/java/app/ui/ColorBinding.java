/*
 * Re-applies a button's style and colour from two suppliers each time an event arrives. Both
 * suppliers are read on every event, so the button takes whatever they return at that moment.
 */
package app.ui;

import app.inject.Factories;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import events.Event;
import events.EventListener;

import java.util.function.Supplier;

/**
 * Sets a button's style and tint again from their sources when the theme changes: id 0 a text
 * button, id 1 an image button.
 */
public final class ColorBinding implements EventListener {
    public final Factories<?> target;
    public final Supplier<?> styleSource;
    public final Supplier<?> colorSource;
    public final int id;

    public ColorBinding(Factories<?> target, Supplier<?> styleSource, Supplier<?> colorSource, int id) {
        this.target = target;
        this.styleSource = styleSource;
        this.colorSource = colorSource;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        Button button = (Button) target.get();
        // The style is set first, then the colour. The id plays no part, and both casts throw if a
        // supplier returns another type.
        button.setStyle((Button.ButtonStyle) styleSource.get());
        // libGDX's Color(int) reads the supplier's Integer as a packed RGBA8888 value.
        button.setColor(new Color((Integer) colorSource.get()));
    }
}
