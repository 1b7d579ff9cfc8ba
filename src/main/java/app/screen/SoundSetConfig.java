/*
 * Holds the list of sound sets and the events a set may override. For each event, an entry gives
 * either its own file name, when its trigger set lists that event, or the shared default file
 * name.
 */
package app.screen;

import java.util.List;
import java.util.Set;

public class SoundSetConfig {

    public final List<SoundSetEntry> soundSets;

    public SoundSetConfig(final List<SoundSetEntry> soundSets) {
        this.soundSets = soundSets;
    }

    /**
     * Each constant's key plus .mp3 forms the default file name; for example, SCORE gives
     * score.mp3.
     */
    public enum SoundEvent {
        ITEM_SELECTED("itemSelected"),
        BRAND_MUSIC("brandMusic"),
        SCORE("score"),
        NEW_HIGHSCORE("newHighscore"),
        ACTION("action"),
        CAPTURED("captured"),
        TAP_MENU("tapMenu"),
        NO_MOVE("noMove"),
        FAILED("failed"),
        WINNING("winning"),
        GAME_OVER("gameOver"),
        CHECK("check");

        public final String key;

        SoundEvent(final String key) {
            this.key = key;
        }
        public String getFileName() {
            return this.key + ".mp3";
        }
    }

    public static class SoundSetEntry implements PieceInfo {

        public final String name;
        /**
         * unlockScore is the value that getCount reports to PieceInfo users.
         */
        public final int unlockScore;
        public final Set<SoundEvent> triggers;

        public SoundSetEntry(final String name, final int unlockScore, final Set<SoundEvent> triggers) {
            this.name = name;
            this.unlockScore = unlockScore;
            this.triggers = triggers;
        }

        @Override
        public String getLabel() {
            return name;
        }

        @Override
        public int getCount() {
            return unlockScore;
        }

        public String getSoundFile(SoundEvent soundEvent) {
            if (triggers.contains(soundEvent)) {
                // Inserts the set name before the extension: an entry named jazz with SCORE in its
                // triggers gives scorejazz.mp3, and without it gives score.mp3. Since no key
                // contains .mp3, only the extension is replaced.
                return soundEvent.getFileName().replace(".mp3", name + ".mp3");
            }
            return soundEvent.getFileName();
        }
    }
}
