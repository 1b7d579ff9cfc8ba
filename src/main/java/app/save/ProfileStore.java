/*
 * Adds no behaviour to PlayerAccount; its only constructor passes the GameServices straight to the
 * superclass.
 */
package app.save;

import cloud.PlayerAccount;
import gameservices.GameServices;

/**
 * The player's account under the name the stats screen provider gives it.
 */
public class ProfileStore extends PlayerAccount {
    public ProfileStore(GameServices gameServices) {
        super(gameServices);
    }
}
