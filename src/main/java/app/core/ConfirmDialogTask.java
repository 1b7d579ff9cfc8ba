/*
 * When run, shows a yes/no confirmation dialog on the UiMessenger's activity. The yes button hands
 * onConfirm to the messenger's executor through RunnableClickListener, and the no button only
 * dismisses the dialog.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConfirmDialogTask implements Runnable {
    public final UiMessenger presenter;
    public final String title;
    public final String message;
    public final Runnable onConfirm;

    @Override
    public final void run() {
        Activity activity = presenter.activity;
        // No dialog is shown when the activity is null or finishing. In that case onConfirm is
        // silently dropped and never runs.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(presenter.activity, android.R.style.Theme_DeviceDefault_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(android.R.string.yes, new RunnableClickListener(presenter, onConfirm))
                .setNegativeButton(android.R.string.no, null)
                .show();
        }
    }

    public ConfirmDialogTask(UiMessenger presenter, String title, String message, Runnable onConfirm) {
        this.presenter = presenter;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }
}
