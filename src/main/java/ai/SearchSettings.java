/*
 * Four search limits looked up separately for each difficulty: time limit, depth, width and
 * playout count.
 */
package ai;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * The search limits of each difficulty.
 */
public interface SearchSettings {
  int getTimeLimit(AIDifficulty difficulty);

  int getDepth(AIDifficulty difficulty);

  int getWidth(AIDifficulty difficulty);

  int getPlayoutCount(AIDifficulty difficulty);
}
