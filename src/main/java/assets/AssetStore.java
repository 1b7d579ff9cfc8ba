package assets;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device the layout depends on.
 */
public class AssetStore {
    public final Context context;

    public AssetStore(Context context) {
        this.context = context;
    }

    public boolean isTvMode() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
