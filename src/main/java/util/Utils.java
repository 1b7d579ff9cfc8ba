/*
 * Static helpers only, behind a private constructor: an actor's width and height as Dimensions, a
 * position setter, and an id comparison that accepts null.
 */
package util;

import app.geometry.Dimensions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Objects;

/**
 * Small helpers of the board stage.
 */
public final class Utils {
    private Utils() {
    }

    public static Dimensions sizeOf(Actor actor) {
        return new Dimensions(actor.getWidth(), actor.getHeight());
    }

    public static void setPosition(Actor actor, float x, float y) {
        actor.setPosition(x, y);
    }

    /**
     * Two nulls count as the same id; a null against a string does not.
     */
    public static boolean sameId(String a, String b) {
        return Objects.equals(a, b);
    }
}
