package app.data;

/**
 * A data repository; only passed along.
 */
public class DataRepository {
}
