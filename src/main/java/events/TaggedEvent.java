/*
 * Pairs a predicate with the action to run on a match; the bus drops it after running it once.
 */
package events;

import java.util.function.Predicate;

/**
 * An action waiting for the first event its tag accepts.
 */
public class TaggedEvent {
    public final Predicate<Object> tag;
    public final Runnable action;

    public TaggedEvent(Predicate<Object> tag, Runnable action) {
        this.tag = tag;
        this.action = action;
    }
}
