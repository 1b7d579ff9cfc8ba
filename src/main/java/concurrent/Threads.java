/*
 * Holds one shared, mutable, static provider of per-thread values.
 */
package concurrent;

import app.inject.ThreadLocalProvider;

/**
 * Per-thread values of the running game.
 */
public final class Threads {
    public static ThreadLocalProvider<Object> current;

    private Threads() {
    }
}
