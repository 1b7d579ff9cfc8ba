/*
 * Gives every piece a weight of 1. Because it holds no state, one shared INSTANCE serves all
 * callers.
 */
package app.provider;

import piece.PieceKind;
import render.WeightFunction;

public final class UnitWeightFunction implements WeightFunction {

  @Override
  public final float weight(PieceKind piece) {
    return 1;
  }

  public static final UnitWeightFunction INSTANCE = new UnitWeightFunction();
}
