/*
 * Holds a letter-to-piece-kind map.
 */
package mapping;

import java.util.HashMap;
import java.util.Map;

import piece.PieceKind;

/**
 * The letters of a text layout and the piece kinds they stand for.
 */
public class PieceMapHolder {
  /**
   * The map starts empty and can be changed; final fixes only the reference, and putting a letter
   * again replaces its kind.
   */
  public final Map<Character, PieceKind> map = new HashMap<>();
}
