/*
 * Allowed square reversi board sizes; toDimension builds a fresh Dimension on each call, and the
 * sizes are positive, so Dimension.of never throws.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

/**
 * The square board sizes of a reversi game.
 */
public enum ReversiDimension {
  DIMENSION_6(6),
  DIMENSION_8(8),
  DIMENSION_10(10);

  private final int size;

  ReversiDimension(int size) {
    this.size = size;
  }

  public Dimension toDimension() {
    return Dimension.of(size, size);
  }
}
