package network;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import multiplayer.Match;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class NewGameRequest {
    public final TwoPlayerBoardGameSettings settings;
    public final String matchId;
    public final Match match;

    public NewGameRequest(TwoPlayerBoardGameSettings settings, String matchId, Match match) {
        this.settings = settings;
        this.matchId = matchId;
        this.match = match;
    }
}
