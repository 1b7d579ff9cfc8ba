/*
 * Bundles the seven collaborators an undo works with; each is passed to the constructor and kept
 * in a public final field, and the class itself holds no undo logic. UndoState pairs a supplier
 * that answers whether the game is finished with a flag for whether an undo has been used.
 * isFinished asks the supplier again on every call, so it always reflects the live game rather
 * than the moment the state was made. The nested interfaces are the single-method hooks the fields
 * are typed by.
 */
package game;

import cache.SimpleCache;

import java.util.function.BooleanSupplier;

/**
 * Takes back moves: on a human's turn back to that human's previous turn.
 */
public class UndoManager<T, C, D, M> {
    public final RecordProvider recordProvider;
    public final SimpleCache<UndoState> stateHolder;
    public final TurnTracker turnTracker;
    public final History history;
    public final BotTracker botTracker;
    public final Fallback fallback;
    public final Notifier notifier;

    public UndoManager(RecordProvider recordProvider, SimpleCache<UndoState> stateHolder, TurnTracker turnTracker,
            History history, BotTracker botTracker, Fallback fallback, Notifier notifier) {
        this.recordProvider = recordProvider;
        this.stateHolder = stateHolder;
        this.turnTracker = turnTracker;
        this.history = history;
        this.botTracker = botTracker;
        this.fallback = fallback;
        this.notifier = notifier;
    }

    public static class UndoState {
        public final BooleanSupplier finished;
        /**
         * Starts false by Java default and is changed only by code that holds the state.
         */
        public boolean undoUsed;

        public UndoState(BooleanSupplier finished) {
            this.finished = finished;
        }

        public boolean isFinished() {
            return finished.getAsBoolean();
        }
    }

    public interface RecordProvider {
        GameRecord current();
    }

    public interface TurnTracker {
        boolean isHumanTurn();
    }

    public interface History {
        boolean undoLast();
    }

    public interface BotTracker {
        boolean isThinking();
    }

    public interface Fallback {
        void restore();
    }

    public interface Notifier {
        void onUndo();
    }
}
