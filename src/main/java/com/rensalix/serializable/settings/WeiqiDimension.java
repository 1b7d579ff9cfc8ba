/*
 * Allowed square weiqi board sizes, with a reverse lookup from a Dimension.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * The square board sizes of a weiqi game.
 */
public enum WeiqiDimension {
  DIMENSION_4(4),
  DIMENSION_5(5),
  DIMENSION_7(7),
  DIMENSION_9(9),
  DIMENSION_13(13),
  DIMENSION_15(15),
  DIMENSION_19(19);

  private final int size;

  WeiqiDimension(int size) {
    this.size = size;
  }

  public Dimension toDimension() {
    return Dimension.of(size, size);
  }

  /**
   * The size of a square dimension, or null for any other.
   */
  public static WeiqiDimension fromDimension(Dimension dimension) {
    for (WeiqiDimension value : values()) {
      // Compares by Dimension value equality, since toDimension builds new objects. Example: 9x9
      // finds DIMENSION_9, while 8x8 or 9x13 give null.
      if (value.toDimension().equals(dimension)) {
        return value;
      }
    }
    return null;
  }
}
