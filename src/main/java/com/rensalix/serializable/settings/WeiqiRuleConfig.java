/*
 * Holds a Weiqi board dimension, a scoring method and a komi, with a default komi of 6.5, and
 * converts them to and from a four-field comma-separated string.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class WeiqiRuleConfig {
  private static final double STANDARD_KOMI = 6.5;
  private final Dimension dimension;
  private final WeiqiScoringMethod scoringMethod;
  private final double komi;


  public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod scoringMethod) {
    this(dimension, scoringMethod, STANDARD_KOMI);
  }

  public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod scoringMethod, double komi) {
    this.dimension = dimension;
    this.scoringMethod = scoringMethod;
    this.komi = komi;
  }

  /**
   * Expects rows, columns, method and komi in the order getCustomSettingsString writes them, so
   * "19,19,AREA,6.5" parses back to the same values. A missing field, a method name other than
   * exactly AREA or TERRITORY, or a bad number returns null through the caught RuntimeException;
   * extra fields are ignored.
   */
  public static WeiqiRuleConfig fromCustomSettingsString(String customSettings) {
    if (customSettings == null) {
      return null;
    }
    try {
      String[] tokens = customSettings.split(",");
      return new WeiqiRuleConfig(
          Dimension.of(Integer.valueOf(tokens[0]), Integer.valueOf(tokens[1])),
          WeiqiScoringMethod.valueOf(tokens[2]),
          Double.valueOf(tokens[3]));
    } catch (RuntimeException exception) {
      return null;
    }
  }

  public String getCustomSettingsString() {
    return dimension.getNumberOfRows() + ","
        + dimension.getNumberOfColumns() + ","
        + scoringMethod.name() + ","
        + komi;
  }

  public Dimension getDimension() {
    return dimension;
  }

  public double getKomi() {
    return komi;
  }

  public WeiqiScoringMethod getScoringMethod() {
    return scoringMethod;
  }

  public int getSize() {
    return dimension.getSize();
  }

  @Override
  public String toString() {
    return "WeiqiRuleConfig{" +
        "dimension=" + dimension +
        '}';
  }

  public enum WeiqiScoringMethod {
    AREA,
    TERRITORY
  }
}
