/*
 * Adapts the game services to the account-service interface. It keeps no state of its own, and
 * showAccount only forwards to the held GameServices.
 */
package controller;

import app.navigation.AccountService;
import gameservices.GameServices;

/**
 * The board stage's name for the menu's account service: it opens the player's account in the
 * game services.
 */
public class InputConfig implements AccountService {
    public final GameServices gameServices;

    public InputConfig(GameServices gameServices) {
        this.gameServices = gameServices;
    }

    @Override
    public void showAccount() {
        gameServices.showAccount();
    }
}
