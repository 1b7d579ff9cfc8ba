/*
 * Allowed weiqi komi values stored as doubles, with a reverse lookup by value.
 */
package com.rensalix.serializable.settings;

/**
 * The komi a weiqi game may give.
 */
public enum WeiqiKomi {
  KOMI_0(0),
  KOMI_1_5(1.5),
  KOMI_2_5(2.5),
  KOMI_5_5(5.5),
  KOMI_6_5(6.5),
  KOMI_7(7),
  KOMI_7_5(7.5),
  KOMI_8(8),
  KOMI_10_5(10.5),
  KOMI_15_5(15.5);

  private final double komi;

  WeiqiKomi(double komi) {
    this.komi = komi;
  }

  public double getKomi() {
    return komi;
  }

  /**
   * The komi of that value, or null for a value not listed.
   */
  public static WeiqiKomi fromValue(double value) {
    for (WeiqiKomi komi : values()) {
      // Exact double comparison: every listed value is a whole or half number that a double holds
      // exactly, so 7.5 matches, while 7.49 returns null.
      if (komi.komi == value) {
        return komi;
      }
    }
    return null;
  }
}
