package ads;

import android.app.Activity;
import android.view.View;

import logging.Logger;

/**
 * Stands in for the banner ad views: an inert banner and the view drawn in front of it. Nothing is
 * loaded or shown from a network; showAds only counts.
 */
public class AdViews {
    public final BannerView boardView;
    public final View controls;
    public final Logger logger = new Logger("AdViews");
    public int shown;

    public AdViews(Activity activity) {
        boardView = new BannerView(activity);
        boardView.setId(View.generateViewId());
        controls = new View(activity);
        controls.setId(View.generateViewId());
    }

    public void showAds() {
        shown++;
        logger.info("Show ads");
    }
}
