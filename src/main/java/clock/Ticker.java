/*
 * Frame-driven delay queue: schedule stores each task with its seconds left, and update subtracts
 * each frame's delta and runs the tasks that reach zero or below.
 */
package clock;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks after a delay in seconds, counted by the frames the game draws.
 */
public class Ticker {
    public final List<Object[]> pending = new ArrayList<>();

    public void schedule(Runnable task, float delaySeconds) {
        pending.add(new Object[] {task, delaySeconds});
    }

    /**
     * Advances the time by one frame and runs the tasks that are due.
     */
    public void update(float delta) {
        final List<Runnable> due = new ArrayList<>();
        // Walking backwards keeps removal by index correct, and inserting at the front keeps due
        // tasks in scheduling order.
        for (int i = pending.size() - 1; i >= 0; i--) {
            final Object[] entry = pending.get(i);
            final float left = (Float) entry[1] - delta;
            if (left <= 0) {
                due.add(0, (Runnable) entry[0]);
                pending.remove(i);
            } else {
                entry[1] = left;
            }
        }
        // Tasks run after the scan, so a task scheduled from inside one waits for the next update.
        // Example: a 1.0 delay with frames of 0.4 runs on the third frame, and the 0.2 overshoot
        // is dropped.
        for (Runnable task : due) {
            task.run();
        }
    }
}
