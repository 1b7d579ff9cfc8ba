/*
 * Chooses a move for one side by running an iterative-deepening alpha-beta search on the engine
 * state held in the game's SfenConfig. Each depth is searched inside an aspiration window, which
 * is widened until the result falls inside it. The loop stops at the depth limit, at MAX_PLY, or
 * once the time budget is spent. The first move of the best root move's principal variation is
 * then decoded into a ShogiPieceMove. That move is checked for legality, and the method may hold
 * it back until a minimum move time has passed.
 */
package app.engine;

import ai.SearchConfig;
import ai.MoveEngine;

import app.provider.ShogiGame;
import app.provider.ShogiGameController;

import sfen.MoveEncoder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceTypeNoColor;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import common.ContextHolder;

import errors.EngineException;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.LoggerFactory;

import rules.GameContext;

import sfen.MoveFlags;
import sfen.SfenTextUtil;
import sfen.SfenConfig;
import sfen.SfenSettings;

@AutoFactory
public class ShogiEngine implements MoveEngine {
    /**
     * Built once from the settings' time configuration, and used on every call to derive that
     * move's time limit.
     */
    public final ContextHolder timeManager;
    public final SearchConfig settings;

    public ShogiEngine(@Provided LoggerFactory loggerFactory, SearchConfig settings) {
        loggerFactory.getLogger(ShogiEngine.class);
        this.timeManager = new ContextHolder(settings.timeConfig, null);
        this.settings = settings;
    }

    @Override
    public PieceMove chooseMove(GameContext context, GameSide side, TimeProfile timeProfile) {
        long timeLimit = timeManager.timeLimit(side, timeProfile);
        int maxDepth = settings.maxDepth;
        long startTime = System.currentTimeMillis();
        // The context must be a ShogiGameController whose state is a ShogiGame; otherwise the cast
        // throws ClassCastException.
        ShogiGame game = (ShogiGame) ((ShogiGameController) context).state;
        SfenConfig config = game.sfenConfig;
        AtomicBoolean stopped = new AtomicBoolean();
        AtomicBoolean iterationDone = new AtomicBoolean();
        MoveFlags.SearchState state = config.searchState;
        Objects.requireNonNull(state);
        // Resets the shared search state for this move and gives it the time limit. It must run
        // before rootDepth and rootMoves are read below.
        state.startThinking(game.sfenContext, timeLimit);
        long iterationStart = System.currentTimeMillis();
        // The 256 stack entries are laid out as follows: indices 0 to 6 are sentinels with the
        // default continuation table, and index 7 is the root, which owns the pv array.
        MoveFlags.Stack stack = new MoveFlags.Stack(256);
        int[] pv = new int[247];
        int sideToMove = state.position.sideToMove;
        for (int i = 7; i > 0; i--) {
            stack.entries[7 - i].continuation = state.continuationTables[0][0].table[0][0];
        }
        // Sets ply 0 through 248 on entries 7 through 255, using the last slot of the 256-entry
        // stack exactly.
        for (int i = 0; i <= 248; i++) {
            stack.entries[7 + i].ply = i;
        }
        stack.entries[7].pv = pv;
        Objects.requireNonNull(config.transpositionTable);
        long remainingTime = timeLimit;
        int depthAdjustment = 0;
        // Before depth 4, the search uses the full window from -VALUE_INFINITE to VALUE_INFINITE.
        int bestValue = -MoveFlags.VALUE_INFINITE;
        int alpha = -MoveFlags.VALUE_INFINITE;
        int beta = MoveFlags.VALUE_INFINITE;
        int delta = -MoveFlags.VALUE_INFINITE;
        int lastBestMove = 0;
        // Iterative deepening until stopped, past the depth limit or out of time
        while (++state.rootDepth < MoveFlags.MAX_PLY && !stopped.get()
                && (!SfenTextUtil.isSet(maxDepth) || state.rootDepth <= maxDepth)) {
            for (MoveFlags.RootMove rootMove : state.rootMoves) {
                // Keeps each root move's last score, which centres the next depth's aspiration
                // window.
                rootMove.previousScore = rootMove.score;
            }
            state.pvLast = 0;
            state.pvIdx = 0;
            int pvFirst = 0;
            // Only the first principal variation (pvIdx 0) is searched at each depth.
            while (state.pvIdx < 1 && !stopped.get()) {
                int pvIdx = state.pvIdx;
                int pvLast = state.pvLast;
                // When pvIdx reaches pvLast, the scan pushes pvLast to rootMoves.size(). The
                // search and sort below then cover every root move from pvIdx on.
                if (pvIdx == pvLast) {
                    int next = pvLast + 1;
                    while (true) {
                        state.pvLast = next;
                        if (next >= state.rootMoves.size()) {
                            break;
                        }
                        Objects.requireNonNull(state.rootMoves.get(state.pvLast));
                        Objects.requireNonNull(state.rootMoves.get(pvLast));
                        next = state.pvLast + 1;
                    }
                    pvFirst = pvLast;
                }
                state.selDepth = 0;
                // From depth 4, the window is the previous score plus or minus delta, where delta
                // is 17 (or 34 with wideWindow). For a previous score of 100, that gives alpha 83
                // and beta 117.
                if (state.rootDepth >= 4) {
                    int previousScore = state.rootMoves.get(state.pvIdx).previousScore;
                    delta = ((state.position.options.wideWindow ? 1 : 0) + 1) * 17;
                    alpha = Math.max(previousScore - delta, -MoveFlags.VALUE_INFINITE);
                    beta = Math.min(previousScore + delta, MoveFlags.VALUE_INFINITE);
                    // With a previous score of 100, this gives 11300 / 247 = 45. The packed value
                    // is then (22 << 16) + 45 = 1441837, and it is negated when sideToMove is not
                    // 0.
                    int optimism = previousScore * 113 / (Math.abs(previousScore) + 147);
                    state.optimism = sideToMove == 0
                            ? (optimism / 2 << 16) + optimism
                            : -((optimism / 2 << 16) + optimism);
                }
                int failHighCount = 0;
                // Widen the aspiration window until the value lies inside it
                while (true) {
                    // Each fail-high lowers the search depth by one, but never below 1.
                    int depth = Math.max(1, state.rootDepth - failHighCount - depthAdjustment);
                    bestValue = MoveFlags.search(config.board, config.pieceTables, config.history,
                            config.counterMoves, config.killers, config.continuation, config.captureHistory,
                            config.transpositionTable, 3, state.position, stack, 7, alpha, beta, depth, false);
                    // Sorts the searched root moves by their natural ordering, so that index 0
                    // reflects the latest result.
                    Collections.sort(state.rootMoves.subList(state.pvIdx, state.pvLast));
                    if (stopped.get()) {
                        break;
                    }
                    // On a fail-low, beta drops to the window's midpoint and alpha falls to
                    // bestValue - delta. With the window from 83 to 117 and a bestValue of 80, the
                    // new window is 63 to 100.
                    if (bestValue <= alpha) {
                        beta = (alpha + beta) / 2;
                        alpha = Math.max(bestValue - delta, -MoveFlags.VALUE_INFINITE);
                        failHighCount = 0;
                    } else {
                        if (bestValue < beta) {
                            break;
                        }
                        // On a fail-high, only beta is raised, and the next attempt searches one
                        // ply shallower.
                        beta = Math.min(bestValue + delta, MoveFlags.VALUE_INFINITE);
                        failHighCount++;
                    }
                    // Widens the step by a quarter plus 5 after each miss, so delta goes 17, 26,
                    // 37.
                    delta = delta / 4 + 5 + delta;
                }
                // Sorts the moves from pvFirst through the one just searched, both included.
                Collections.sort(state.rootMoves.subList(pvFirst, state.pvIdx + 1));
                state.pvIdx++;
            }
            stopped.get();
            if (!Objects.equals(state.rootMoves.get(0).pv.get(0), Integer.valueOf(lastBestMove))) {
                lastBestMove = state.rootMoves.get(0).pv.get(0).intValue();
            }
            if (SfenTextUtil.isSet(0) && bestValue >= MoveFlags.VALUE_MATE_IN_MAX_PLY && MoveFlags.VALUE_MATE - bestValue <= 0) {
                stopped.set(true);
            }
            // A limit of 0 or less disables the time stop. The budget is checked only between
            // iterations: with a 5000 ms limit and iterations of 3000 and 2500 ms, the loop stops
            // after the second iteration.
            if (timeLimit > 0L) {
                remainingTime -= System.currentTimeMillis() - iterationStart;
                if (remainingTime <= 0L) {
                    stopped.set(true);
                }
                iterationStart = System.currentTimeMillis();
            }
            iterationDone.set(true);
        }
        // The chosen move is the first move of the best root move's principal variation, in the
        // engine's encoded int form.
        int bestMove = config.searchState.rootMoves.get(0).pv.get(0).intValue();
        // The destination square is in the low 7 bits. A type of 0 is a plain move, which also
        // carries its origin square.
        int moveType = MoveEncoder.TYPE_MASK & bestMove;
        ShogiPieceMove move;
        if (moveType == 0) {
            move = ShogiPieceMove.noPromotion(ShogiGame.cellFromIndex(MoveEncoder.fromSquare(bestMove)),
                    ShogiGame.cellFromIndex(bestMove & 0x7f));
        } else {
            ShogiPieceTypeNoColor pieceType = null;
            if (moveType == MoveEncoder.DROP) {
                // Drops carry the piece code in the 6 bits starting at bit 18.
                int droppedPiece = bestMove >> 18 & 0x3f;
                switch (droppedPiece) {
                    case SfenSettings.BISHOP:
                        pieceType = ShogiPieceTypeNoColor.BISHOP;
                        break;
                    case SfenSettings.ROOK:
                        pieceType = ShogiPieceTypeNoColor.ROOK;
                        break;
                    case SfenSettings.SILVER:
                        pieceType = ShogiPieceTypeNoColor.SILVER;
                        break;
                    case SfenSettings.PAWN:
                        pieceType = ShogiPieceTypeNoColor.PAWN;
                        break;
                    case SfenSettings.LANCE:
                        pieceType = ShogiPieceTypeNoColor.LANCE;
                        break;
                    case SfenSettings.KNIGHT:
                        pieceType = ShogiPieceTypeNoColor.KNIGHT;
                        break;
                    case SfenSettings.GOLD:
                        pieceType = ShogiPieceTypeNoColor.GOLD;
                        break;
                    case SfenSettings.KING:
                        pieceType = ShogiPieceTypeNoColor.KING;
                        break;
                    default:
                        break;
                }
                move = ShogiPieceMove.drop(pieceType.toPieceType(side), ShogiGame.cellFromIndex(bestMove & 0x7f));
            } else if (moveType == MoveEncoder.PROMOTION) {
                move = ShogiPieceMove.withPromotion(ShogiGame.cellFromIndex(MoveEncoder.fromSquare(bestMove)),
                        ShogiGame.cellFromIndex(bestMove & 0x7f));
            } else {
                move = null;
            }
        }
        // Throws an EngineException if the decoded move is not legal in the current game.
        if (!game.isLegal(move)) {
            throw new EngineException("Engine make an invalid move " + move);
        }
        // Wait out the rest of the minimum move time, if one is set
        long elapsed = System.currentTimeMillis() - startTime;
        // Sleeps for the rest of the minimum move time. For example, with a 1000 ms minimum and
        // 300 ms elapsed, it sleeps 700 ms.
        if (settings.minMoveTime.isPresent()) {
            long remaining = settings.minMoveTime.get().longValue() - elapsed;
            if (remaining > 0L) {
                try {
                    Thread.sleep(remaining);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns the move at once instead of waiting
                    // out the rest of the time.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return move;
    }
}
