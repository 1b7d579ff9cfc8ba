/*
 * Handles a share-dialog click in three steps. It first queues a ShareEvent post on the share
 * handler's executor, then opens the system chooser for a plain-text SEND intent carrying subject
 * and text, and finally runs onShared if one was given.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import events.ShareEvent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareHandler shareHandler;
    public final String subject;
    public final String text;
    public final Runnable onShared;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The event is queued before, and independently of, the intent launch, so it is still
        // posted when starting the chooser fails.
        shareHandler.executor.execute(() -> shareHandler.eventBus.post(new ShareEvent()));

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            shareHandler.activity.startActivity(Intent.createChooser(intent, "Share"));
            // onShared is optional, and null means no callback. It runs as soon as the chooser has
            // been started, not after the user finishes sharing.
            if (onShared != null) {
                onShared.run();
            }
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    public ShareClickListener(ShareHandler shareHandler, String subject, String text, Runnable onShared) {
        this.shareHandler = shareHandler;
        this.subject = subject;
        this.text = text;
        this.onShared = onShared;
    }
}
