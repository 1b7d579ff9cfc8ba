/*
 * Board shape abstraction: which coordinates are valid and how many cells there are.
 */
package com.rensalix.serializable.tile;

/**
 * The shape of a board of coordinates C.
 */
public interface DimensionType<C extends Coordinate> {
  boolean isValid(C coordinate);

  int getSize();
}
