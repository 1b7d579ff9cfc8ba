package offers;

import java.util.Locale;

import app.platform.Platform;

/**
 * Builds the promotion of an asset for a store, in the device's language. Only the Google and
 * Amazon stores carry promotions.
 */
public class PromoBuilder {
    /**
     * Always returns a PromoInfo, even for a null asset, which is then marked not eligible.
     */
    public PromoInfo buildPromo(PromoAsset asset, Platform platform) {
        final boolean eligible = asset != null && (platform == Platform.GOOGLE || platform == Platform.AMAZON);
        // The device locale is read on every call, not once.
        return new PromoInfo(eligible, asset, Locale.getDefault());
    }
}
