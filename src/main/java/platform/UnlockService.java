/*
 * An Overlay subtype that passes its enabled switch straight to Overlay.
 */
package platform;

import assets.Overlay;

/**
 * The layout switch (Overlay), under the name the board stage gives the choosers' sixth value.
 */
public class UnlockService extends Overlay {
    public UnlockService(boolean enabled) {
        super(enabled);
    }
}
