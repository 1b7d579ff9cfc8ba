/*
 * Small static helpers: a null-safe equality check, in which two nulls count as equal, and a
 * pass-through to Actor.setPosition.
 */
package app.util;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Objects;

public final class Utils {
    private Utils() {
    }

    public static boolean isSame(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void setPosition(Actor actor, float x, float y) {
        actor.setPosition(x, y);
    }
}
