package sound;

/**
 * The sound settings; only passed along.
 */
public class SoundSettings {
}
