/*
 * Lays out a Table with a body label of the given text in a size-by-size cell and, when
 * captionText is given, a caption label on a second row; both labels come from the UiFactory. A
 * ClickListener runs action on every click. applyTheme recolours the glyph and, if present, the
 * caption from one theme entry. The buses, asset manager and UiFactory are kept in public final
 * fields for whoever holds the widget.
 */
package widgets;

import app.ui.UiFactory;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import events.Event;
import events.EventBus;
import events.EventSource;

import logging.Logger;
import logging.LoggerFactory;

import theming.ThemeColors;

/**
 * A square widget showing one glyph (and an optional caption); a click runs its action.
 */
public class IconWidget extends Table {
    /** Stands for the widget's injected part when the factory checks its arguments. */
    public static final Object MARKER = new Object();

    public final Logger logger;
    public final EventBus<Event> stateBus;
    public final AssetManager assetManager;
    public final UiFactory uiFactory;
    public final EventBus<EventSource> eventBus;
    public final float size;
    public final Label glyph;
    public final Label caption;
    public final Runnable action;

    public IconWidget(LoggerFactory loggerFactory, EventBus<Event> stateBus, AssetManager assetManager,
                      UiFactory uiFactory, EventBus<EventSource> eventBus, float size, String iconPath,
                      String captionText, String text, Runnable action) {
        // Only the logger made for this class is kept, not the LoggerFactory.
        this.logger = loggerFactory.getLogger(IconWidget.class);
        this.stateBus = stateBus;
        this.assetManager = assetManager;
        this.uiFactory = uiFactory;
        this.eventBus = eventBus;
        this.size = size;
        this.action = action;
        this.glyph = uiFactory.createBodyLabel(text);
        add(glyph).size(size);
        // A null captionText gives a single row and leaves caption null, which applyTheme checks
        // before colouring it.
        if (captionText != null) {
            row();
            this.caption = uiFactory.createCaptionLabel(captionText);
            add(caption);
        } else {
            this.caption = null;
        }
        // A scene2d Table defaults to passing touches only to its children, so without this line
        // the table itself would never receive the click.
        setTouchable(Touchable.enabled);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The action is read at click time, so a null action fails on the first click
                // rather than at construction.
                IconWidget.this.action.run();
            }
        });
    }

    public void applyTheme(ThemeColors.Entry colors) {
        // Each label gets its own new Color built from the entry, so the label never holds the
        // entry's colour object.
        glyph.setColor(new Color(colors.primary()));
        if (caption != null) {
            caption.setColor(new Color(colors.secondary()));
        }
    }
}
