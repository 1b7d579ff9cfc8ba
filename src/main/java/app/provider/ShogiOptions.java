package app.provider;

/**
 * Shogi options; only passed along.
 */
public class ShogiOptions {
}
