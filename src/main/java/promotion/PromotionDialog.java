package promotion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A dialog that promotes another app: its icon, title, summary and an install button that opens
 * the app's store page.
 */
public class PromotionDialog {
    /**
     * show builds its dialog on config.activity, not on this field.
     */
    public final Context context;
    public final Config config;
    public final int sessions;
    public SharedPreferences preferences;
    public AlertDialog dialog;

    public PromotionDialog(Activity activity, Config config) {
        this.context = activity;
        this.config = config;
        // Copied at construction, so later changes to config.sessions are not seen here.
        this.sessions = config.sessions;
    }

    public void show() {
        // Each call builds and shows a new dialog and replaces any earlier reference; the cancel
        // button has no listener, so it only dismisses the dialog.
        dialog = new AlertDialog.Builder(config.activity)
                .setTitle(config.title)
                .setMessage(config.summary)
                .setIcon(config.icon)
                .setPositiveButton(config.installLabel, (d, which) -> config.activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + config.appId))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * What the dialog shows, and every how many sessions.
     */
    public static class Config {
        public final Loader loader;
        public final Activity activity;
        public final String title;
        public final String installLabel;
        public final String localeCode;
        public final String summary;
        /**
         * Defaults to one session.
         */
        public int sessions = 1;
        public Drawable icon;
        public String appId;

        public Config(Loader loader, Activity activity, String title, String installLabel, String localeCode,
                      String summary) {
            this.loader = loader;
            this.activity = activity;
            this.title = title;
            this.installLabel = installLabel;
            this.localeCode = localeCode;
            this.summary = summary;
        }
    }

    /**
     * What the dialog needs from the device.
     */
    public static class Loader {
        public final InstallChecker installChecker;

        public Loader(InstallChecker installChecker) {
            this.installChecker = installChecker;
        }
    }

    /**
     * Tells whether an app is installed.
     */
    public static class InstallChecker {
        public final Context context;

        public InstallChecker(Context context) {
            this.context = context;
        }

        /**
         * A null id counts as not installed without asking the package manager.
         */
        public boolean isInstalled(String appId, Object flags) {
            if (appId == null)
                return false;
            try {
                // Looks the package up with flags 0; any lookup that returns without throwing
                // means the app is installed, and the returned info is ignored.
                context.getPackageManager().getPackageInfo(appId, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
