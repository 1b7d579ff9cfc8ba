/*
 * One class serves two roles, chosen by how it is used. As a Runnable it builds an Android alert
 * dialog from a MenuGroup. As an EventListener it recolours a label. Both roles read the untyped
 * owner and value fields and cast them to the types that role needs, so a wrong pairing fails with
 * ClassCastException only when run or onEvent is called.
 */
package app.core;

import android.app.AlertDialog;

import app.inject.Factories;
import app.ui.MenuGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import events.Event;
import events.EventListener;

import java.util.function.Supplier;

/**
 * Id 6: shows a menu group as a dialog, its first three items as the buttons (run on the UI
 * thread). Id 13: gives a label its colour again from the source when the theme changes.
 */
public final class OptionsDialogTask implements Runnable, EventListener {
    public final Object owner;
    public final Object value;
    public final int id;

    public OptionsDialogTask(Object owner, Object value, int id) {
        this.owner = owner;
        this.value = value;
        this.id = id;
    }

    @Override
    public void run() {
        UiMessenger presenter = (UiMessenger) owner;
        MenuGroup model = (MenuGroup) value;
        // A dialog cannot be attached to an activity that is going away, so nothing is built then.
        if (presenter.activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(presenter.activity)
            .setTitle(model.title)
            .setMessage(model.subtitle);
        // Each button is added only if the group has that many items. With two items, the positive
        // and neutral buttons show and there is no negative one. Items past the third never get a
        // button.
        if (model.items.size() > 0) {
            builder.setPositiveButton(model.items.get(0).label, new FirstOptionClickListener(presenter, model));
        }
        if (model.items.size() > 1) {
            builder.setNeutralButton(model.items.get(1).label, new SecondOptionClickListener(presenter, model));
        }
        if (model.items.size() > 2) {
            builder.setNegativeButton(model.items.get(2).label, new ThirdOptionClickListener(presenter, model));
        }
        builder.show();
    }

    @Override
    public void onEvent(Event event) {
        // owner must be a Factories that yields the Label, and value a Supplier of an Integer
        // colour.
        Label label = (Label) ((Factories<?>) owner).get();
        Label.LabelStyle style = label.getStyle();
        // libGDX reads the Integer as an RGBA8888 colour. The style is set again so the label
        // applies the changed font colour.
        style.fontColor = new Color((Integer) ((Supplier<?>) value).get());
        label.setStyle(style);
    }
}
