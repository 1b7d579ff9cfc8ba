package timer;

/**
 * The side names as the one-player setup takes them.
 */
public interface TimerService extends labels.TimerService {
}
