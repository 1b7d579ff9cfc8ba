/*
 * Holds a board dimension and converts it to and from a comma-separated settings string that gives
 * rows, then columns.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class ReversiRuleConfig {
  private final Dimension dimension;

  public ReversiRuleConfig(Dimension dimension) {
    this.dimension = dimension;
  }

  /**
   * Reverses getCustomSettingsString, so "8,8" gives an 8-row, 8-column config; null input, fewer
   * than two tokens or a non-number returns null because any RuntimeException is caught, and
   * tokens past the second are ignored.
   */
  public static ReversiRuleConfig fromCustomSettingsString(String customSettings) {
    if (customSettings == null) {
      return null;
    }
    try {
      String[] tokens = customSettings.split(",");
      return new ReversiRuleConfig(Dimension.of(Integer.valueOf(tokens[0]), Integer.valueOf(tokens[1])));
    } catch (RuntimeException exception) {
      return null;
    }
  }

  public String getCustomSettingsString() {
    return dimension.getNumberOfRows() + ","
        + dimension.getNumberOfColumns();
  }

  public Dimension getDimension() {
    return dimension;
  }

  public int getSize() {
    return dimension.getSize();
  }

  @Override
  public String toString() {
    return "ReversiRuleConfig{" +
        "dimension=" + dimension +
        '}';
  }
}
