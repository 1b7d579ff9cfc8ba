/*
 * Every translation is forwarded to the wrapped localizer with the same bundle and key; the skin
 * adds no lookup or caching of its own.
 */
package skin;

import localization.Localizer;

/**
 * The screens' skin: it translates through the localizer it wraps.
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
