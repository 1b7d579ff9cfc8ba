package app.media;

/**
 * The media manager; only passed along.
 */
public class MediaManager {
}
