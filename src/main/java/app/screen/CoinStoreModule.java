package app.screen;

/**
 * The module the coin store binding belongs to; it only has to be non-null.
 */
public class CoinStoreModule {
}
