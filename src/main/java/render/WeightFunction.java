/*
 * Maps a piece kind to a float weight.
 */
package render;

import piece.PieceKind;

/**
 * Gives each piece kind a weight.
 */
public interface WeightFunction {
  float weight(PieceKind piece);
}
