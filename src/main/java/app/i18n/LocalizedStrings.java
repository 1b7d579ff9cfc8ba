/*
 * Implements Localizer with a lazy cache per bundle. translate looks the bundle up in the map. On
 * a miss it checks the name against the list's names and the optional extras, loads the bundle
 * through StringLoader in the fixed locale and keeps it. Later keys from the same bundle reuse
 * that loaded instance.
 */
package app.i18n;

import app.resources.BundleList;

import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import localization.Localizer;

/**
 * Answers keys from the listed bundles, each loaded on first use in the given locale.
 */
public class LocalizedStrings implements Localizer {
    public final BundleList bundles;
    public final StringLoader loader;
    public final Locale locale;
    /**
     * Filled only by translate. An entry is never replaced or removed, so each bundle is loaded at
     * most once per sequence of calls.
     */
    private final Map<String, I18NBundle> loaded = new HashMap<>();

    public LocalizedStrings(BundleList bundles, StringLoader loader, Locale locale) {
        this.bundles = bundles;
        this.loader = loader;
        this.locale = locale;
    }

    @Override
    public String translate(String bundle, String key) {
        I18NBundle strings = loaded.get(bundle);
        if (strings == null) {
            // An unknown name fails before any file is read. A null extra means there are no extra
            // bundles.
            if (!bundles.names.contains(bundle)
                    && (bundles.extra == null || !bundles.extra.contains(bundle))) {
                throw new IllegalArgumentException("Unknown bundle " + bundle);
            }
            // A failed load throws before put runs, so nothing is cached for that bundle and the
            // next call tries again.
            strings = loader.load(bundle, locale);
            loaded.put(bundle, strings);
        }
        return strings.get(key);
    }
}
