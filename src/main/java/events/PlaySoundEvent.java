/*
 * Carries the path of the sound to play under the PLAY_SOUND type; the path is stored unchecked.
 */
package events;

/**
 * Asks for one sound file to be played.
 */
public class PlaySoundEvent implements EventSource {
    public final String soundPath;

    public PlaySoundEvent(String soundPath) {
        this.soundPath = soundPath;
    }

    @Override
    public EventType getType() {
        return EventType.PLAY_SOUND;
    }
}
