/*
 * Implements ShareService by posting a ShareDialogTask to the activity's UI thread. The handler
 * exposes its executor, activity and event bus, which ShareClickListener reads to queue its
 * ShareEvent and launch the chooser. share() passes filePath and onShared on to the task.
 */
package app.core;

import android.app.Activity;

import java.util.Locale;
import java.util.concurrent.Executor;

import events.Event;
import events.EventBus;
import logging.LoggerFactory;
import config.LocaleSettings;
import services.ShareService;
import status.ShareStatus;

public class ShareHandler implements ShareService {
    public final Executor executor;
    public final Activity activity;
    public final EventBus<Event> eventBus;
    public final Locale locale;
    public final LocaleSettings settings;

    public ShareHandler(LoggerFactory loggerFactory, Executor executor,
                        Activity activity, EventBus<Event> eventBus, Locale locale,
                        LocaleSettings settings) {
        loggerFactory.getLogger(ShareHandler.class);
        this.executor = executor;
        this.activity = activity;
        this.eventBus = eventBus;
        this.locale = locale;
        this.settings = settings;
    }

    @Override
    public void share(String filePath, String subject, long contentId,
                      ShareStatus statusType, ShareStatus imageType, Runnable onShared) {
        // Any exception from runOnUiThread is caught and discarded, so share() never propagates a
        // failure. Exceptions thrown later inside the task run on the UI thread and are not caught
        // here.
        try {
            this.activity.runOnUiThread(new ShareDialogTask(this, filePath, onShared, 3));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
