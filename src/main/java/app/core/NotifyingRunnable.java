package app.core;

import events.ActionEvent;

/**
 * Runs the task, then posts ActionEvent(9). If the task throws, no event is posted.
 */
public class NotifyingRunnable implements Runnable {
    public final ShopController controller;
    public final Runnable task;

    public NotifyingRunnable(ShopController controller, Runnable task) {
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
        controller.eventBus.post(new ActionEvent(9));
    }
}
