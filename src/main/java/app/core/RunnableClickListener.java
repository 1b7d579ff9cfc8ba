/*
 * Dialog button handler that submits a fixed Runnable to the presenter's executor, whichever
 * button fired, instead of running it on the thread delivering the click.
 */
package app.core;

import android.content.DialogInterface;

public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final UiMessenger presenter;
    public final Runnable action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.executor.execute(action);
    }

    public RunnableClickListener(UiMessenger presenter, Runnable action) {
        this.presenter = presenter;
        this.action = action;
    }
}
