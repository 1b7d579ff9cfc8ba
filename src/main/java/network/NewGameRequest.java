/*
 * An immutable record of a new game's settings, its match id as text and the match it belongs to,
 * fixed at construction.
 */
package network;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import multiplayer.Match;

/**
 * A network update that starts a new game: its settings, its match id and the match.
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
