/*
 * Builds an AssetStore subtype from another store's six device fields, passing them to the parent
 * constructor in the same order.
 */
package platform;

import assets.AssetStore;

/**
 * The device flags (AssetStore), under the name the board stage gives the choosers' fifth value.
 */
public class RewardedAds extends AssetStore {
    public RewardedAds(AssetStore device) {
        super(device.tvMode, device.compact, device.locked, device.largeScreen, device.mediumScreen,
                device.margins);
    }
}
