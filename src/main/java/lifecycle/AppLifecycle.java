package lifecycle;

/**
 * A type the board stage names; it holds nothing.
 */
public class AppLifecycle {
}
