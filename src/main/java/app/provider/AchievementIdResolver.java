/*
 * Maps a player's level to an achievement id string, returning null when the platform is not one
 * of the two checked or no threshold is reached; difficultyLabel only checks that a platform is
 * set.
 */
package app.provider;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.Objects;

import achievement.AchievementLookup;
import challenge.ChallengeConfig;
import app.platform.Platform;

public class AchievementIdResolver implements AchievementLookup {
    public final Platform platform;

    public AchievementIdResolver(ChallengeConfig challengeConfigs, Platform platform) {
        this.platform = platform;
    }

    @Override
    public String difficultyLabel(AIDifficulty difficulty) {
        Objects.requireNonNull(this.platform);
        return null;
    }

    @Override
    public String achievementIdForLevel(int level) {
        Objects.requireNonNull(platform);
        // Achievements exist only on the Google platforms.
        if (platform != Platform.GOOGLE && platform != Platform.GOOGLE_INSTANT) {
            return null;
        }
        // Thresholds are tested from highest to lowest, so level 25 gives the level-20 id, level 7
        // gives the level-5 id and level 4 falls through to null.
        if (level >= 20) {
            return "ACHIEVEMENT_ID_LEVEL_20";
        }
        if (level >= 5) {
            return "ACHIEVEMENT_ID_LEVEL_5";
        }
        return null;
    }
}
