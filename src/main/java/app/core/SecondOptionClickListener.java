/*
 * Dialog click handler that submits the second menu item's action to the presenter's executor.
 */
package app.core;

import android.content.DialogInterface;

import app.ui.MenuGroup;

public final class SecondOptionClickListener implements DialogInterface.OnClickListener {
    public final UiMessenger presenter;
    public final MenuGroup model;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is ignored: the item is always index 1. The group must therefore hold at
        // least two items when the click arrives.
        presenter.executor.execute(model.items.get(1).action);
    }

    public SecondOptionClickListener(UiMessenger presenter, MenuGroup model) {
        this.presenter = presenter;
        this.model = model;
    }
}
