/*
 * Two immutable flags: whether the tutorial exists, and whether it opens unprompted on the first
 * start.
 */
package board.screen;

/**
 * Whether the tutorial exists, and whether it shows by itself on the first start.
 */
public class TutorialConfig {
    public final boolean enabled;
    public final boolean autoShow;

    public TutorialConfig(boolean enabled, boolean autoShow) {
        this.enabled = enabled;
        this.autoShow = autoShow;
    }
}
