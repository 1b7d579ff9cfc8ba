/*
 * A runnable that is also an event listener. Any event just calls run, so the id alone decides the
 * outcome, whatever the event carries.
 */
package app.callbacks;

import app.screen.MenuScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import events.Event;
import events.EventListener;

/**
 * Menu callbacks, by id: 9 hides its button once a purchase is made; 10 opens the board editor.
 */
public final class CallbackAction implements Runnable, EventListener {
    public final Object owner;
    public final int id;

    public CallbackAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            // Id 9 needs an Actor as owner; id 10 needs a MenuScreen, whose navigator opens the
            // analysis screen. Any other owner type makes the cast throw.
            case 9:
                ((Actor) owner).setVisible(false);
                break;
            case 10:
                ((MenuScreen) owner).navigator.showAnalysis();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(Event event) {
        run();
    }
}
