/*
 * Builds an Android confirmation dialog whose title is the app-name string resource and whose
 * message is the text to share. Pressing OK hands the subject, the text and the onShared callback
 * to ShareClickListener. Cancel only closes the dialog.
 */
package app.core;

import android.app.AlertDialog;

/**
 * Id 3: asks whether to share the text (without one, the app's name and store link from the share
 * settings) and, on yes, opens the system's share chooser with the app's name as the subject.
 * Meant to be posted with runOnUiThread.
 */
public final class ShareDialogTask implements Runnable {
    public final ShareHandler handler;
    public final String text;
    public final Runnable onShared;
    public final int id;

    public ShareDialogTask(ShareHandler handler, String text, Runnable onShared, int id) {
        this.handler = handler;
        this.text = text;
        this.onShared = onShared;
        this.id = id;
    }

    @Override
    public void run() {
        String subject = handler.activity.getString(com.rensalix.shogi.R.string.app_name);
        // A null text falls back to the settings' appName followed by the store page address built
        // from appId. The local variable shadows the field from here on.
        String text = this.text != null ? this.text : handler.settings.appName
            + " https://play.google.com/store/apps/details?id=" + handler.settings.appId;
        // The dialog is built on the handler's activity, so this has to run on that activity's UI
        // thread.
        new AlertDialog.Builder(handler.activity)
            .setTitle(subject)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, new ShareClickListener(handler, subject, text, onShared))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
