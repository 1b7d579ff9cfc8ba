package analysis;

/**
 * The position codec a screen factory provides; it holds nothing.
 */
public class PositionCodec {
}
