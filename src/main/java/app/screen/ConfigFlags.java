/*
 * Immutable single flag; MainScreen uses it for the play button and start label.
 */
package app.screen;

public final class ConfigFlags {

    public final boolean enabled;

    public ConfigFlags(boolean enabled) {
        this.enabled = enabled;
    }
}
