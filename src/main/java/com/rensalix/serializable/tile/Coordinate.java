package com.rensalix.serializable.tile;

/**
 * A place on a board. Cell is the grid coordinate.
 */
public interface Coordinate {
}
