/*
 * Maps each AI difficulty to the search time limit, depth, width and playout count that a
 * SearchSettings consumer, such as SearchFactory, reads when building an engine.
 */
package app.provider;

import com.rensalix.serializable.settings.AIDifficulty;

import ai.SearchSettings;

public class DifficultySettings implements SearchSettings {

  @Override
  public int getTimeLimit(AIDifficulty difficulty) {
    // Each getter passes five values to AIDifficulty.get, which chooses one by difficulty; the
    // constructor ignores its module.
    return AIDifficulty.get(difficulty, 1000, 10, 4, 1, 0);
  }

  @Override
  public int getDepth(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 1, 3, 9, 17, 23);
  }

  @Override
  public int getWidth(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 99, 70, 50, 10, 0);
  }

  @Override
  public int getPlayoutCount(AIDifficulty difficulty) {
    // VERY_EASY gets 1000 playouts; every other difficulty gets 14.
    return difficulty != AIDifficulty.VERY_EASY ? 14 : 1000;
  }

  public DifficultySettings(ViewModule module) {

  }
}
