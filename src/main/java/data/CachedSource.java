/*
 * Holds a data source; it adds no caching or other behaviour itself.
 */
package data;

/**
 * Wraps a data source.
 */
public class CachedSource<T> {
    public final DataSource<T> source;

    public CachedSource(DataSource<T> source) {
        this.source = source;
    }
}
