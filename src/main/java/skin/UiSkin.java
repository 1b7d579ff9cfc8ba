package skin;

import localization.Localizer;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class UiSkin implements Localizer {
    public final Localizer localizer;

    public UiSkin(Localizer localizer) {
        this.localizer = localizer;
    }

    @Override
    public String translate(String bundle, String key) {
        return localizer.translate(bundle, key);
    }
}
