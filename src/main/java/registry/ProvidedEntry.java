package registry;

/**
 * A provided registry entry; only passed along.
 */
public class ProvidedEntry {
}
