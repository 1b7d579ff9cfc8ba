package assets;

/**
 * The shogi assets; only passed along.
 */
public class ShogiAssets {
}
