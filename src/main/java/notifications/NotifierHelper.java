/*
 * Schedules one fixed reminder at a day's delay; each call schedules another.
 */
package notifications;

/**
 * Schedules the reminder that a new daily challenge is waiting, a day from now.
 */
public class NotifierHelper {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    public final NotificationScheduler scheduler;

    public NotifierHelper(NotificationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void scheduleNotifications() {
        scheduler.postNotification("Daily challenge", "A new daily challenge is waiting for you.", DAY);
    }
}
