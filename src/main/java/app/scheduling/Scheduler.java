package app.scheduling;

/**
 * The scheduler bundled with the menu's event bus.
 */
public class Scheduler {
}
