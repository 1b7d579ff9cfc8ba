package controller;

import app.navigation.AccountService;

/**
 * The board stage's name for the menu's account service. The game services are a stand-in that is
 * never signed in, so there is no account to show.
 */
public class InputConfig implements AccountService {
    @Override
    public void showAccount() {
    }
}
