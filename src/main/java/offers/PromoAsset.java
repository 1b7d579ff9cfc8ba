/*
 * Immutable promotion data, four strings set at construction.
 */
package offers;

/**
 * The promoted app's image (an asset path), store id, title and summary.
 */
public class PromoAsset {
    public final String path;
    public final String appId;
    public final String title;
    public final String summary;

    public PromoAsset(String path, String appId, String title, String summary) {
        this.path = path;
        this.appId = appId;
        this.title = title;
        this.summary = summary;
    }
}
