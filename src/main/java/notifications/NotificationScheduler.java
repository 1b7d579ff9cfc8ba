/*
 * Posts a titled notification after a delay.
 */
package notifications;

/**
 * Schedules a notification to be posted after a delay in milliseconds.
 */
public interface NotificationScheduler {
    void postNotification(String title, String body, long delay);
}
