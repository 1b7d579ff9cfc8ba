package app.provider;

/**
 * Shogi features; only passed along.
 */
public class ShogiFeatures {
}
