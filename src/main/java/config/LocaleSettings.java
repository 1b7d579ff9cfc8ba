/*
 * Holds nine strings, set once by the constructor and read directly as public final fields. No
 * value is checked, so any of them may be null or empty as passed.
 */
package config;

/**
 * The app's texts and addresses used when it talks of itself (sharing, promotion).
 */
public class LocaleSettings {
    public final String websiteUrl;
    public final String packageName;
    public final String classicPackageName;
    public final String appId;
    public final String marketAppId;
    public final String appName;
    public final String description;
    public final String iconUrl;
    public final String shareTitle;

    /**
     * Arguments are taken in field order, and all nine are Strings, so swapping two of them at a
     * call site still compiles.
     */
    public LocaleSettings(String websiteUrl, String packageName, String classicPackageName,
                          String appId, String marketAppId, String appName, String description,
                          String iconUrl, String shareTitle) {
        this.websiteUrl = websiteUrl;
        this.packageName = packageName;
        this.classicPackageName = classicPackageName;
        this.appId = appId;
        this.marketAppId = marketAppId;
        this.appName = appName;
        this.description = description;
        this.iconUrl = iconUrl;
        this.shareTitle = shareTitle;
    }
}
