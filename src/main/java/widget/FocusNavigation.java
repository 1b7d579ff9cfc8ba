package widget;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moving focus between focusable actors.
 */
public final class FocusNavigation {
    /**
     * The neighbour of each linked actor in each direction.
     */
    public static final Map<Object, Map<Direction, Object>> links = new WeakHashMap<>();

    private FocusNavigation() {
    }

    /**
     * Links each actor to the next one: down (or right when horizontal) and back.
     */
    public static void chain(List<?> actors, boolean horizontal) {
        for (int i = 1; i < actors.size(); i++) {
            link(actors.get(i - 1), actors.get(i), horizontal ? Direction.RIGHT : Direction.DOWN,
                    horizontal ? Direction.LEFT : Direction.UP);
        }
    }

    /**
     * Links every actor of the upper group down to the first of the lower one, and that one up to
     * the first of the upper group.
     */
    public static void connect(List<?> upper, List<?> lower) {
        if (upper.isEmpty() || lower.isEmpty()) {
            return;
        }
        for (Object actor : upper) {
            links.computeIfAbsent(actor, a -> new EnumMap<>(Direction.class)).put(Direction.DOWN, lower.get(0));
        }
        links.computeIfAbsent(lower.get(0), a -> new EnumMap<>(Direction.class)).put(Direction.UP, upper.get(0));
    }

    private static void link(Object from, Object to, Direction forward, Direction back) {
        links.computeIfAbsent(from, a -> new EnumMap<>(Direction.class)).put(forward, to);
        links.computeIfAbsent(to, a -> new EnumMap<>(Direction.class)).put(back, from);
    }

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
}
