/*
 * Immutable promotion details plus a static helper that turns a locale into a language tag.
 */
package offers;

import java.util.Locale;

/**
 * A promotion to show: whether it may be shown, what it shows, and the language it is shown in.
 */
public class PromoInfo {
    public final boolean eligible;
    public final PromoAsset asset;
    public final Locale locale;

    public PromoInfo(boolean eligible, PromoAsset asset, Locale locale) {
        this.eligible = eligible;
        this.asset = asset;
        this.locale = locale;
    }

    /**
     * The language tag of the locale, for example "en-US".
     */
    public static String localeCode(Locale locale) {
        // Uses BCP 47 form, so Locale.US gives "en-US".
        return locale.toLanguageTag();
    }
}
