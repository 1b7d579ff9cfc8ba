/*
 * Holds six device flags, set once at construction and never changed. Each getter returns its
 * field as is, and useMargins reads margins. The flags are stored independently: the class checks
 * no combination of them, and callers decide what a combination means.
 */
package assets;

/**
 * What the device is: TV, compact or large screen, locked connectivity, screen margins.
 */
public class AssetStore {
    public final boolean tvMode;
    public final boolean compact;
    public final boolean locked;
    public final boolean largeScreen;
    public final boolean mediumScreen;
    public final boolean margins;

    public AssetStore(boolean tvMode, boolean compact, boolean locked, boolean largeScreen,
                      boolean mediumScreen, boolean margins) {
        this.tvMode = tvMode;
        this.compact = compact;
        this.locked = locked;
        this.largeScreen = largeScreen;
        this.mediumScreen = mediumScreen;
        this.margins = margins;
    }

    public boolean isTvMode() {
        return tvMode;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isLargeScreen() {
        return largeScreen;
    }

    public boolean isMediumScreen() {
        return mediumScreen;
    }

    public boolean useMargins() {
        return margins;
    }
}
