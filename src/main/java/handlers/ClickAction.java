/*
 * One class serves three widget actions, and which method runs depends on where the instance is
 * registered. run treats the target as a Button: it posts a click event carrying whether the
 * button was enabled, then runs the action only if it was enabled and present. onEvent treats the
 * target as a Factories that yields an IconWidget and reapplies the theme's icon colours to it.
 */
package handlers;

import app.inject.Factories;
import app.ui.UiFactory;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import events.Event;
import events.EventListener;
import events.UiClickEvent;

import widgets.IconWidget;

/**
 * The widget factory's click and refresh actions, picked by id: 2 a text button's click, 3 an
 * image button's click (both tell the state bus, where the game's sounds are played, then run
 * the action unless the button is disabled), 4 an icon widget taking the theme's icon colours
 * again.
 */
public final class ClickAction implements Runnable, EventListener {
    public final UiFactory factory;
    public final Object target;
    public final Object action;
    public final int id;

    public ClickAction(UiFactory factory, Object target, Object action, int id) {
        this.factory = factory;
        this.target = target;
        this.action = action;
        this.id = id;
    }

    @Override
    public void run() {
        Button button = (Button) target;
        // Read before posting so the event and the decision to run the action see the same value.
        boolean enabled = !button.isDisabled();
        // Posted even for a disabled button, so bus listeners hear every click.
        factory.stateBus.post(new UiClickEvent(enabled));
        // A null action is allowed; the click is still reported.
        if (enabled && action != null) {
            ((Runnable) action).run();
        }
    }

    @Override
    public void onEvent(Event event) {
        // The widget is fetched anew from the factory on each event, so the current instance gets
        // the colours.
        IconWidget widget = (IconWidget) ((Factories<?>) target).get();
        widget.applyTheme(factory.theme.colors.icon());
    }
}
