package timing;

/**
 * The side names as the two-player setup takes them.
 */
public interface TimerService extends labels.TimerService {
}
