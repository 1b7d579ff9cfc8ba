/*
 * Gathers the match clock, event bus, logger and move history of a game. The online helpers are
 * fixed lambdas: deserialize yields null, decode yields an empty list, save does nothing and
 * applyMoves answers false. MatchInfo returns null for both ids. The constructor caches an
 * OnlineMatch with no match, so isOnline stays false until a caller assigns one.
 */
package game;

import cache.SimpleCache;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;

import events.Event;
import events.EventBus;

import java.util.List;

import logging.Logger;

import multiplayer.Match;

/**
 * The game being played and, for an online game, its match. No match is ever current, and the
 * online parts decode, save and apply nothing.
 */
public class GameSession<T, C, D, M> {
    public final MatchClock<T, C, D, M> clock;
    public final EventBus<Event> eventBus;
    public final Logger logger;
    public final MatchInfo matchInfo = new MatchInfo();
    public final Serializer<C, D, M> serializer = data -> null;
    /**
     * List.of() is immutable, so a caller that adds to the decoded moves gets
     * UnsupportedOperationException.
     */
    public final MoveDecoder<M> moveDecoder = (moves, extra) -> List.of();
    public final History history;
    public final SimpleCache<OnlineMatch> onlineMatch = new SimpleCache<>();
    public final Saver saver = () -> { };
    public final NetworkPlayer<M> networkPlayer = (playerId, matchId, moves) -> false;

    public GameSession(MatchClock<T, C, D, M> clock, EventBus<Event> eventBus, Logger logger, History history) {
        this.clock = clock;
        this.eventBus = eventBus;
        this.logger = logger;
        this.history = history;
        // Filled at construction, so the cache already holds an OnlineMatch before any caller
        // reads it.
        onlineMatch.set(new OnlineMatch());
    }

    public static class MatchInfo {
        public String currentMatchId() {
            return null;
        }

        public String playerId() {
            return null;
        }
    }

    public static class OnlineMatch {
        public Match match;

        public boolean isOnline() {
            // Online only once a match has been assigned; the field starts as null.
            return match != null;
        }
    }

    public static class History {
        public final MoveList state;

        /**
         * Only wraps the move list it is given.
         */
        public History(MoveList state) {
            this.state = state;
        }
    }

    public interface MoveList {
        List<?> moves();
    }

    public interface Serializer<C, D, M> {
        TwoPlayerBoardGameState<C, D, M> deserialize(byte[] data);
    }

    public interface MoveDecoder<M> {
        List<M> decode(List<Object> moves, String extra);
    }

    public interface Saver {
        void save();
    }

    public interface NetworkPlayer<M> {
        boolean applyMoves(String playerId, String matchId, List<M> moves);
    }
}
