/*
 * Keeps the presenter and the text until run. run uses the presenter's activity as the toast's
 * context, so that activity must still exist when the task runs.
 */
package app.core;

import android.widget.Toast;

/**
 * Id 5: shows the text as a short toast. Meant to be posted with runOnUiThread.
 */
public final class ToastTask implements Runnable {
    public final UiMessenger presenter;
    public final String text;
    public final int id;

    public ToastTask(UiMessenger presenter, String text, int id) {
        this.presenter = presenter;
        this.text = text;
        this.id = id;
    }

    @Override
    public void run() {
        // LENGTH_SHORT leaves the exact display time to the system.
        Toast.makeText(presenter.activity, text, Toast.LENGTH_SHORT).show();
    }
}
