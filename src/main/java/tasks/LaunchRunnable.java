/*
 * Holds the launcher controller, a source bus and a kind, and on run posts a new AdViewTask to the
 * activity's UI thread.
 */
package tasks;

import app.launcher.AdViewTask;

import com.rensalix.AndroidLauncher;

import events.EventBus;
import events.EventSource;

/**
 * Work started once the game view exists; kind 2 shows the banner views on the UI thread.
 */
public final class LaunchRunnable implements Runnable {
    public final AndroidLauncher.LaunchController launcher;
    public final EventBus<EventSource> bus;
    public final int kind;

    public LaunchRunnable(AndroidLauncher.LaunchController launcher, EventBus<EventSource> bus, int kind) {
        this.launcher = launcher;
        this.bus = bus;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 and every other kind reach the same branch, so each run posts one AdViewTask
        // built with the launcher and 1, whatever kind was given.
        switch (kind) {
            case 2:
            default:
                launcher.activity.runOnUiThread(new AdViewTask(launcher, 1));
                break;
        }
    }
}
