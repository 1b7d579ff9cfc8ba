/*
 * Wraps a public restored flag that isRestored reports as is; nothing else reads or writes it
 * here.
 */
package app.core;

/**
 * What the launcher asks of the main screen: whether it was restored.
 */
public class MainScreenApi {
    public boolean restored;

    public boolean isRestored() {
        return restored;
    }
}
