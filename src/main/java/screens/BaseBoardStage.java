/*
 * A libGDX Stage that keeps one main group, sized to the viewport world minus the margins, and
 * adds every screen to it as a hidden child that fills it. A stack of screens decides which one is
 * visible. setScreen pushes a screen, popScreen goes back but never below one entry, and
 * resetToScreen starts a new stack. Each of these goes through show, which hides all known
 * screens, reveals the chosen one and clears focus. D-pad keys become onNavigate calls, and
 * findFocusTarget picks the nearest focusable actor in a direction by comparing centres in stage
 * coordinates.
 */
package screens;

import app.screen.AbstractScreen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

import geometry.Margins;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import logging.Logger;
import logging.LoggerFactory;

import tracking.Analytics;

import widget.FocusNavigation;

/**
 * The stage the game's screens are shown on: one main group inside the margins shows the screen on
 * top of the stack. Focus moves between the touchable actors with the arrow keys.
 */
public class BaseBoardStage extends Stage {
    public final Logger baseLogger;
    public final Viewport viewport;
    public final Margins margin;
    /**
     * The parent of every screen; updateLayout sets its size and position.
     */
    public final Group mainGroup = new Group();
    public final Analytics analytics = new Analytics();
    /**
     * Every screen added so far, visible or not; show hides all of them before revealing one.
     */
    public final List<AbstractScreen> screens = new ArrayList<>();
    /**
     * The head is the current screen; ArrayDeque push, pop and peek all work at the head.
     */
    public final Deque<AbstractScreen> stack = new ArrayDeque<>();
    /**
     * The candidates findFocusTarget searches; actors no longer on this stage are skipped.
     */
    public final Array<Actor> focusables = new Array<>();
    /**
     * The current focus, or null; setFocusedActor updates it and reports each change to
     * onFocusChanged.
     */
    public Actor focused;
    public boolean hasFocus = true;
    public boolean initialized;

    public BaseBoardStage(Viewport viewport) {
        // Defaults to a new LoggerFactory, a fresh SpriteBatch and zero margins, so the main group
        // covers the whole world.
        this(new LoggerFactory(), new SpriteBatch(), viewport, new Margins(0, 0, 0, 0));
    }

    public BaseBoardStage(LoggerFactory loggerFactory, Batch batch, Viewport viewport, Margins margin) {
        // Stage draws with the given batch; the viewport is also kept in a field for updateLayout.
        super(viewport, batch);
        this.baseLogger = loggerFactory.getLogger(BaseBoardStage.class);
        this.viewport = viewport;
        this.margin = margin;
        addActor(mainGroup);
        // Runs once here so the group has a size before any screen fills it.
        updateLayout();
    }

    /**
     * Sizes the main group to the world inside the margins.
     */
    public void updateLayout() {
        // Each axis shrinks by both of its margins and the origin moves to the left and bottom
        // margins: an 800x480 world with margins of 10 on every side gives a 780x460 group at
        // (10,10). Call this again after the world size changes, because this class does not do it
        // on its own.
        mainGroup.setSize(viewport.getWorldWidth() - (margin.left + margin.right),
                viewport.getWorldHeight() - (margin.top + margin.bottom));
        mainGroup.setPosition(margin.left, margin.bottom);
    }

    /**
     * Widgets made before they are staged are added here; the stage may collect them for focus.
     */
    public void addTouchableActor(Actor actor) {
        // Only actors not yet on any stage are added, so an actor already staged stays where it
        // is.
        if (actor.getStage() == null) {
            addActor(actor);
        }
    }

    /**
     * A screen joins the main group hidden; setScreen shows it.
     */
    public void addScreen(AbstractScreen screen) {
        screens.add(screen);
        // Fill-parent makes the screen take the main group's size at layout, and it stays hidden
        // until shown.
        screen.setFillParent(true);
        screen.setVisible(false);
        mainGroup.addActor(screen);
    }

    public AbstractScreen getScreen() {
        // Null while no screen has been set, because peek on an empty deque returns null.
        return stack.peek();
    }

    /**
     * Shows the screen over the current one; back returns to the one before.
     */
    public void setScreen(AbstractScreen screen) {
        // Ignores null and the screen already on top, so the same screen is never pushed twice in
        // a row; a screen lower in the stack can still be pushed again.
        if (screen == null || screen == getScreen()) {
            return;
        }
        stack.push(screen);
        show(screen);
    }

    /**
     * Goes back one screen, unless the current one is the last.
     */
    public void popScreen() {
        // Keeps the bottom screen, so with one or zero entries this does nothing.
        if (stack.size() > 1) {
            stack.pop();
            show(stack.peek());
        }
    }

    public void resetToScreen(AbstractScreen screen) {
        // Drops all history, so a popScreen right after this has nothing to go back to.
        stack.clear();
        stack.push(screen);
        show(screen);
    }

    private void show(AbstractScreen screen) {
        // Hides every listed screen, including ones that are not in the stack.
        for (AbstractScreen other : screens) {
            other.setVisible(false);
        }
        // A screen not yet in the main group joins through addScreen, which lists it for later
        // hiding and makes it hidden, so the setVisible call below must come after this.
        if (screen.getParent() != mainGroup) {
            addScreen(screen);
        }
        screen.setVisible(true);
        // Draws it above its sibling screens.
        screen.toFront();
        // Focus is cleared on every screen change, and onFocusChanged fires if something was
        // focused.
        setFocusedActor(null);
    }

    /**
     * Returns whether focus changed.
     */
    public boolean setFocusedActor(Actor actor) {
        // Setting the same actor again, null included, returns false and skips the callback.
        if (actor == focused) {
            return false;
        }
        // The old actor is kept so the callback receives both the new and the old one after the
        // field has changed.
        final Actor old = focused;
        focused = actor;
        onFocusChanged(actor, old);
        return true;
    }

    /**
     * Called after focused has changed; it does nothing here, and subclasses override it.
     */
    public void onFocusChanged(Actor newActor, Actor oldActor) {
    }

    /**
     * Moves focus one step; returns whether the key was used.
     */
    public boolean onNavigate(FocusNavigation.Direction direction) {
        // The base stage takes no navigation step, so keyDown reports D-pad keys as unhandled.
        return false;
    }

    /**
     * A screen's own handling of a step; true when it took it.
     */
    public boolean handleNavigation(FocusNavigation.Direction direction, Actor target) {
        // The base version never takes the step.
        return false;
    }

    /**
     * The nearest touchable actor in the direction from the focused one, or null.
     */
    public Actor findFocusTarget(FocusNavigation.Direction direction) {
        // With no current focus there is no starting point, so there is no target.
        if (focused == null) {
            return null;
        }
        final Vector2 from = centre(focused);
        Actor best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Actor candidate : focusables) {
            // Skips the focused actor itself and any actor that is not on this stage.
            if (candidate == focused || candidate.getStage() != this) {
                continue;
            }
            final Vector2 to = centre(candidate);
            final float dx = to.x - from.x;
            final float dy = to.y - from.y;
            final boolean ahead;
            switch (direction) {
                case UP:
                    // An actor counts as ahead when its offset along the direction exceeds half
                    // its sideways offset, a cone of about 63 degrees on each side of the axis.
                    // Going UP, an actor 10 up and 15 across qualifies because 10 > 7.5; one 10 up
                    // and 25 across does not.
                    ahead = dy > Math.abs(dx) / 2;
                    break;
                case DOWN:
                    ahead = -dy > Math.abs(dx) / 2;
                    break;
                case LEFT:
                    ahead = -dx > Math.abs(dy) / 2;
                    break;
                // Any other direction, RIGHT included, uses the rightward test.
                default:
                    ahead = dx > Math.abs(dy) / 2;
                    break;
            }
            // Squared distance ranks the candidates without a square root, and because the
            // comparison is strict, the first of several equally distant candidates wins.
            final float distance = dx * dx + dy * dy;
            if (ahead && distance < bestDistance) {
                best = candidate;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static Vector2 centre(Actor actor) {
        // The local centre is converted to stage coordinates, so actors inside different groups
        // are compared in one space.
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public void fireFocusEvent(Actor actor, InputEvent.Type type, int pointer, Actor related) {
        if (actor == null) {
            // A null actor gets no event.
            return;
        }
        // A new InputEvent carrying this stage, the type, the pointer and the related actor is
        // delivered to the actor's listeners through fire.
        final InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(type);
        event.setPointer(pointer);
        event.setRelatedActor(related);
        actor.fire(event);
    }

    public boolean isSelectKey(int keycode) {
        // The base stage treats no key as a select key.
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // D-pad keys return onNavigate's answer directly and never reach Stage's own key handling;
        // every other key goes to super.
        switch (keycode) {
            case Input.Keys.DPAD_UP:
                return onNavigate(FocusNavigation.Direction.UP);
            case Input.Keys.DPAD_DOWN:
                return onNavigate(FocusNavigation.Direction.DOWN);
            case Input.Keys.DPAD_LEFT:
                return onNavigate(FocusNavigation.Direction.LEFT);
            case Input.Keys.DPAD_RIGHT:
                return onNavigate(FocusNavigation.Direction.RIGHT);
            default:
                return super.keyDown(keycode);
        }
    }
}
