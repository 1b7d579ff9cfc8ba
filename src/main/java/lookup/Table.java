package lookup;

/**
 * The table the engines of one factory share.
 */
public class Table<K, V> {
}
