/*
 * Holds the match state, its ticker and a resign rule. setTimeProfile writes straight into the
 * match state, so every holder of that same MatchState sees the new profile.
 */
package game;

import clock.MatchState;
import clock.Ticker;

import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

/**
 * The match and the ticker that counts its time.
 */
public class MatchClock<T, C, D, M> {
    public final MatchState match;
    public final Ticker ticker;
    public final ResignRule resignRule;

    public MatchClock(MatchState match, Ticker ticker, ResignRule resignRule) {
        this.match = match;
        this.ticker = ticker;
        this.resignRule = resignRule;
    }

    public void setTimeProfile(TwoPlayerImmutableTimeProfile profile) {
        match.profile = profile;
    }

    public interface ResignRule {
        boolean isAllowed();
    }
}
