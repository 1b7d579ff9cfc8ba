/*
 * Maps five difficulty levels, numbered 1 to 5, to values the caller supplies, and to a star
 * string whose length is that number.
 */
package com.rensalix.serializable.settings;

import com.google.common.base.Strings;

public enum AIDifficulty {
  VERY_EASY(1),
  EASY(2),
  MEDIUM(3),
  HARD(4),
  EXPERT(5);

  private final int difficultyLevel;

  AIDifficulty(int difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
  }

  /**
   * Returns the argument that matches target; EXPERT falls out of the switch to the last return,
   * and a null target throws NullPointerException at the switch.
   */
  public static int get(AIDifficulty target,
                        int veryEasy, int easy, int medium, int hard, int expert) {
    switch (target) {
      case VERY_EASY:
        return veryEasy;
      case EASY:
        return easy;
      case MEDIUM:
        return medium;
      case HARD:
        return hard;
    }
    return expert;
  }

  public static <E> E getObject(
      AIDifficulty target, E veryEasy, E easy, E medium, E hard, E expert) {
    switch (target) {
      case VERY_EASY:
        return veryEasy;
      case EASY:
        return easy;
      case MEDIUM:
        return medium;
      case HARD:
        return hard;
    }
    return expert;
  }

  public String getStarDescription() {
    return Strings.repeat("\u2605", difficultyLevel);
  }
}
