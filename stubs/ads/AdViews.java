package ads;

import android.app.Activity;
import android.view.View;

import logging.Logger;

/**
 * Stands in for the banner ad views: an inert banner and the view drawn in front of it. Nothing is
 * loaded or shown from a network; showAds only counts.
 */
public class AdViews {
    public final BannerView adView;
    public final View frontView;
    public final Logger logger = new Logger("AdViews");
    public int shown;

    public AdViews(Activity activity) {
        adView = new BannerView(activity);
        adView.setId(View.generateViewId());
        frontView = new View(activity);
        frontView.setId(View.generateViewId());
    }

    public void showAds() {
        shown++;
        logger.info("Show ads");
    }
}
