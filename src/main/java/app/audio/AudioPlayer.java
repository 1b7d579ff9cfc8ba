package app.audio;

/**
 * The value the stats screen provider holds in its fifth slot; only passed along.
 */
public class AudioPlayer {
}
