package platform;

/**
 * A type the board stage names; it holds nothing.
 */
public class Vibration {
}
