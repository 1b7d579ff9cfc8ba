/*
 * Turns a computer difficulty into the label shown for it, and a level number into the id of the
 * achievement for that level.
 */
package achievement;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * Names the achievements of the platform.
 */
public interface AchievementLookup {
  String difficultyLabel(AIDifficulty difficulty);

  String achievementIdForLevel(int level);
}
