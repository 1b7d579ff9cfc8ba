package ads;

import android.content.Context;
import android.view.View;

/**
 * Stands in for a banner ad view: a plain view that keeps its lifecycle state.
 */
public class BannerView extends View {
    public boolean paused;
    public boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
