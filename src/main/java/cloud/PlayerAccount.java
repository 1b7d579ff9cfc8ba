/*
 * Thin subclass that passes the game-services handle straight to ProfileService, which holds all
 * the behaviour.
 */
package cloud;

import gameservices.GameServices;
import profile.ProfileService;

/**
 * The player's game-services account under the name the board stage gives it.
 */
public class PlayerAccount extends ProfileService {
    public PlayerAccount(GameServices gameServices) {
        super(gameServices);
    }
}
