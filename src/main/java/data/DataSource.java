package data;

/**
 * A source of values.
 */
public interface DataSource<T> {
}
