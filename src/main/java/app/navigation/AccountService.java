/*
 * A single-method interface. How showAccount presents the account is left to each implementation.
 */
package app.navigation;

/**
 * The player's game-services account, which the menu's account button opens.
 */
public interface AccountService {
    void showAccount();
}
