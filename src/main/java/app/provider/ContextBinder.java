/*
 * Holds the ContextHolder it is given in a public final field and does nothing else with it.
 */
package app.provider;

/**
 * Binds values to the Android context module.
 */
public class ContextBinder {
    public final ContextHolder holder;

    public ContextBinder(ContextHolder holder) {
        this.holder = holder;
    }
}
