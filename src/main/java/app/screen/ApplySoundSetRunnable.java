/*
 * Runnable that tries to buy one item for an ItemChooser screen and then reacts to whether the
 * purchase succeeded. The screen, item, index and button cache are fixed at construction.
 */
package app.screen;

import cache.SimpleCache;
import db.UnlockEvent;
import widgets.ChoiceButton;

public final class ApplySoundSetRunnable implements Runnable {

    public final ItemChooser screen;
    public final PieceInfo item;
    public final int index;
    public final SimpleCache button;

    @Override
    public final void run() {
        // Only a successful purchaseItem posts the UnlockEvent, applies the item and relabels the
        // button. Otherwise showNotEnoughCoins runs and nothing else changes.
        if (this.screen.progress.purchaseItem(this.item.getLabel(), this.index)) {
            // The unlock is posted before onItemSelected runs, so listeners get the event ahead of
            // the selection being applied.
            this.screen.eventDispatcher.post(new UnlockEvent(this.item.getLabel(), this.index));
            this.screen.onItemSelected(this.item);
            ((ChoiceButton)this.button.get()).setText(this.screen.buttonText(this.item));
        }
        else {
            this.screen.progress.showNotEnoughCoins();
        }
    }

    public ApplySoundSetRunnable(final ItemChooser screen, final PieceInfo item, final int index, final SimpleCache button) {
        this.screen = screen;
        this.item = item;
        this.index = index;
        this.button = button;
    }
}
