package ads;

/**
 * Stands in for the ad network's settings: the banner and rewarded ad unit ids and the banner
 * mode (0 means no banner).
 */
public class AdConfig {
    public final String bannerId;
    public final String rewardedId;
    public final int bannerMode;
    public final boolean enabled;

    public AdConfig(String bannerId, String rewardedId, int bannerMode) {
        this.bannerId = bannerId;
        this.rewardedId = rewardedId;
        this.bannerMode = bannerMode;
        this.enabled = true;
    }
}
