package offers;

/**
 * The promoted app's image (an asset path), title and summary.
 */
public class PromoAsset {
    public final String path;
    public final String title;
    public final String summary;

    public PromoAsset(String path, String title, String summary) {
        this.path = path;
        this.title = title;
        this.summary = summary;
    }
}
