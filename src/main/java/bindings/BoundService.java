package bindings;

/**
 * A bound service; only passed along.
 */
public class BoundService {
}
