/*
 * Adapts the shogi game to a generic search through the policy hooks. It copies the game state for
 * the search and shortens the depth when few legal moves remain. Every hook expects the context to
 * be a ShogiGameController.
 */
package app.engine;

import app.provider.ShogiGame;
import app.provider.ShogiGame2;
import app.provider.ShogiGameController;
import app.provider.ShogiGameState;

import com.rensalix.serializable.shogi.ShogiPieceMove;

import gametree.Game;

import rules.GameContext;

import search.SearchListener;
import search.SearchPolicy;

public class ShogiSearchPolicy implements SearchPolicy<ShogiPieceMove> {
    @Override
    public Game copyState(GameContext<?, ?, ?> context) {
        // Any game state is copied into a ShogiGame2: an existing ShogiGame2 is copied directly,
        // and a ShogiGame is converted. Any other state type gives null.
        ShogiGameState state = ((ShogiGameController) context).state;
        if (state instanceof ShogiGame2) {
            return new ShogiGame2((ShogiGame2) state);
        }
        if (state instanceof ShogiGame) {
            return new ShogiGame2((ShogiGame) state);
        }
        return null;
    }

    @Override
    public int limitDepth(GameContext<?, ?, ?> context, int depth) {
        // With three or fewer legal moves, the depth is capped at 3. For example, two moves and a
        // depth of 6 give 3.
        if (((ShogiGameController) context).legalMoves().size() <= 3) {
            return Math.min(3, depth);
        }
        return depth;
    }

    @Override
    public boolean hasFewMoves(GameContext<?, ?, ?> context) {
        // True when there are zero legal moves or only one.
        return ((ShogiGameController) context).legalMoves().size() <= 1;
    }

    @Override
    public void onSearchStart(SearchListener<ShogiPieceMove> listener) {
    }

    @Override
    public void onSearchEnd(SearchListener<ShogiPieceMove> listener) {
    }
}
