/*
 * isItemOwned and purchaseItem take an item id, and purchaseItem also takes a price and returns a
 * boolean. The four void methods only show the balance or a prompt.
 */
package app.screen;

/**
 * The coin wallet the choosers and the menu read: balance, owned items and buying.
 */
public interface DisplaySettings {
    int getCoinBalance();

    void showCoinBalance();

    boolean isItemOwned(String itemId);

    void showNotEnoughCoins();

    void showEarnCoinsPrompt();

    boolean purchaseItem(String itemId, int price);
}
