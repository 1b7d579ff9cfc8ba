/*
 * A queued task: each time it runs, it starts the ads SDK with the activity held by the launcher.
 */
package actions;

import ads.AdSdk;

import com.rensalix.AndroidLauncher;

import events.Event;
import events.EventBus;

/**
 * Ad work queued by AdViewTask; kind 2 starts the ads SDK.
 */
public final class ItemLongPressAction implements Runnable {
    public final AndroidLauncher.LaunchController launcher;
    public final EventBus<Event> bus;
    public final int kind;

    public ItemLongPressAction(AndroidLauncher.LaunchController launcher, EventBus<Event> bus, int kind) {
        this.launcher = launcher;
        this.bus = bus;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 falls through to the default case, so every kind makes the same single call.
        switch (kind) {
            case 2:
            default:
                AdSdk.initialize(launcher.activity);
                break;
        }
    }
}
