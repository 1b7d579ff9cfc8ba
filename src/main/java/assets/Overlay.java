/*
 * Wraps one mutable boolean. update overwrites it and isEnabled reads the latest value; nothing is
 * notified of a change.
 */
package assets;

/**
 * A switch the layout reads; update sets it.
 */
public class Overlay {
    private boolean enabled;

    public Overlay(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void update(boolean enabled) {
        this.enabled = enabled;
    }
}
