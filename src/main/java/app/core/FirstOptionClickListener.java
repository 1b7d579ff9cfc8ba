/*
 * Dialog click handler that submits the first menu item's action to the presenter's executor.
 */
package app.core;

import android.content.DialogInterface;

import app.ui.MenuGroup;

public final class FirstOptionClickListener implements DialogInterface.OnClickListener {
    public final UiMessenger presenter;
    public final MenuGroup model;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is ignored: the item is always index 0. Its action runs on the executor
        // rather than on the thread delivering the click.
        presenter.executor.execute(model.items.get(0).action);
    }

    public FirstOptionClickListener(UiMessenger presenter, MenuGroup model) {
        this.presenter = presenter;
        this.model = model;
    }
}
