/*
 * Passes each account question straight to GameServices without caching anything, so every call
 * asks GameServices again for the sign-in state, the name or the score.
 */
package profile;

import gameservices.GameServices;
import leaderboards.LeaderboardId;

/**
 * The player's game-services account as the screens read it: online or not, the name shown and
 * the score on a leaderboard. The game services answer each.
 */
public class ProfileService {
    public final GameServices gameServices;

    public ProfileService(GameServices gameServices) {
        this.gameServices = gameServices;
    }

    /**
     * Online here means signed in to the game services.
     */
    public boolean isOnline() {
        return gameServices.isSignedIn();
    }

    public String displayName() {
        return gameServices.playerName();
    }

    public long score(LeaderboardId id) {
        return gameServices.score(id);
    }
}
