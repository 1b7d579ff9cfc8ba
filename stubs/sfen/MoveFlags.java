package sfen;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the engine port's search (outside code, not served by any registry): an alpha-beta
 * search (principal variation search with a transposition table, killer and history move
 * ordering, and a quiescence search on captures) over SfenPosition. It scores material and mates,
 * and fills the root moves of a SearchState with their scores and lines, so that an iterative
 * deepening loop can call it depth after depth.
 */
public final class MoveFlags {
  /**
   * Node types: a root node is also a principal variation node (ROOT | PV = 3).
   */
  public static final int NON_PV = 0;
  public static final int PV = 1;
  public static final int ROOT = 2;
  public static final int VALUE_INFINITE = 32001;
  public static final int VALUE_MATE = 32000;
  public static final int MAX_PLY = 246;
  public static final int VALUE_MATE_IN_MAX_PLY = VALUE_MATE - MAX_PLY;
  /**
   * Late-move reductions by move number, as the port keeps them; this search reduces no move.
   */
  public static final int[] reductions = new int[256];

  static {
    for (int i = 1; i < reductions.length; i++) {
      reductions[i] = (int) (21.9 * Math.log(i));
    }
  }

  private MoveFlags() {
  }

  /**
   * Searches the position to the given depth within [alpha, beta] and returns its value for the
   * side to move. The stack entry at index ss is the node's; its ply and, for a principal variation
   * node, its pv array must be set. At a root node the moves searched are the position's search
   * state's root moves from pvIdx to pvLast, whose scores and lines are updated. When the search
   * state's stop time passes the search stops and returns 0, leaving the root moves it did not
   * finish as they were.
   */
  public static int search(BitboardOps board, PieceValueTables pieceTables, int[][][] history,
      int[][] counterMoves, int[][] killers, ContinuationTable[][] continuation,
      int[][] captureHistory, TranspositionTable transpositionTable, int nodeType,
      SfenPosition position, Stack stack, int ss, int alpha, int beta, int depth,
      boolean cutNode) {
    Searcher searcher = new Searcher(board, pieceTables, history, killers, transpositionTable,
        position.searchState, stack);
    return searcher.search(nodeType, position, ss, alpha, beta, depth);
  }

  private static final class Searcher {
    final BitboardOps board;
    final int[] values;
    final int[][][] history;
    final int[][] killers;
    final TranspositionTable table;
    final SearchState state;
    final Stack stack;

    Searcher(BitboardOps board, PieceValueTables pieceTables, int[][][] history, int[][] killers,
        TranspositionTable table, SearchState state, Stack stack) {
      this.board = board;
      this.values = pieceTables.values[0];
      this.history = history;
      this.killers = killers;
      this.table = table;
      this.state = state;
      this.stack = stack;
    }

    int search(int nodeType, SfenPosition pos, int ss, int alpha, int beta, int depth) {
      boolean pvNode = (nodeType & PV) != 0;
      boolean rootNode = (nodeType & ROOT) != 0;
      Stack.Entry entry = stack.entries[ss];
      int ply = entry.ply;
      if (!rootNode) {
        if (depth <= 0) {
          return qsearch(pos, ss, alpha, beta);
        }
        if (timeUp()) {
          return 0;
        }
        if (isRepetition(pos)) {
          return 0;
        }
        if (ply >= MAX_PLY) {
          return evaluate(pos);
        }
        // Mate distance pruning
        alpha = Math.max(-VALUE_MATE + ply, alpha);
        beta = Math.min(VALUE_MATE - ply - 1, beta);
        if (alpha >= beta) {
          return alpha;
        }
      }
      if (pvNode && state.selDepth < ply + 1) {
        state.selDepth = ply + 1;
      }
      int slot = table.probe(pos.state);
      int ttMove = slot >= 0 ? table.moves[slot] : 0;
      if (!pvNode && slot >= 0 && table.depths[slot] >= depth) {
        int ttValue = valueFromTable(table.values[slot], ply);
        int bound = table.bounds[slot];
        if (bound == TranspositionTable.EXACT
            || bound == TranspositionTable.LOWER && ttValue >= beta
            || bound == TranspositionTable.UPPER && ttValue <= alpha) {
          return ttValue;
        }
      }
      List<RootMove> rootMoves = null;
      int[] moves;
      if (rootNode) {
        rootMoves = new ArrayList<>(state.rootMoves.subList(state.pvIdx, state.pvLast));
        moves = new int[rootMoves.size()];
        for (int i = 0; i < moves.length; i++) {
          moves[i] = rootMoves.get(i).pv.get(0);
        }
      } else {
        moves = orderedMoves(pos, ply, ttMove, false);
      }
      int[] childPv = pvNode ? new int[MAX_PLY + 1] : null;
      int mover = pos.sideToMove;
      int bestValue = -VALUE_INFINITE;
      int bestMove = 0;
      int moveCount = 0;
      for (int i = 0; i < moves.length; i++) {
        int move = moves[i];
        int movedPiece = movedPiece(pos, move);
        boolean quiet = isQuiet(pos, move);
        pos.doMove(board, table.zobrist, move, new SfenPosition.State());
        if (!rootNode && !pos.isLegalAfter(move, mover)) {
          pos.undoMove(board);
          continue;
        }
        moveCount++;
        Stack.Entry next = stack.entries[ss + 1];
        if (pvNode) {
          childPv[0] = 0;
          next.pv = childPv;
        }
        int value;
        if (pvNode && moveCount == 1) {
          value = -search(PV, pos, ss + 1, -beta, -alpha, depth - 1);
        } else {
          value = -search(NON_PV, pos, ss + 1, -alpha - 1, -alpha, depth - 1);
          if (pvNode && value > alpha && value < beta) {
            childPv[0] = 0;
            value = -search(PV, pos, ss + 1, -beta, -alpha, depth - 1);
          }
        }
        pos.undoMove(board);
        if (state.stopped) {
          return 0;
        }
        if (rootNode) {
          RootMove rootMove = rootMoves.get(i);
          if (moveCount == 1 || value > alpha) {
            rootMove.score = value;
            rootMove.selDepth = state.selDepth;
            rootMove.pv = line(move, childPv);
          } else {
            rootMove.score = -VALUE_INFINITE;
          }
        }
        if (value > bestValue) {
          bestValue = value;
          if (value > alpha) {
            bestMove = move;
            if (pvNode && !rootNode) {
              copyLine(entry.pv, move, childPv);
            }
            if (value >= beta) {
              if (quiet) {
                rememberQuiet(mover, movedPiece, move, ply, depth);
              }
              break;
            }
            alpha = value;
          }
        }
      }
      if (moveCount == 0) {
        // In shogi a side with no legal move loses, in check or not.
        return -VALUE_MATE + ply;
      }
      int bound = bestValue >= beta ? TranspositionTable.LOWER
          : pvNode && bestMove != 0 ? TranspositionTable.EXACT : TranspositionTable.UPPER;
      table.store(pos.state, valueToTable(bestValue, ply), bound, depth, bestMove);
      return bestValue;
    }

    /**
     * Searches captures only (every move when in check) until the position is quiet.
     */
    int qsearch(SfenPosition pos, int ss, int alpha, int beta) {
      if (timeUp()) {
        return 0;
      }
      int ply = stack.entries[ss].ply;
      if (ply >= MAX_PLY) {
        return evaluate(pos);
      }
      boolean inCheck = pos.state.checkers.any();
      int bestValue;
      if (inCheck) {
        bestValue = -VALUE_INFINITE;
      } else {
        bestValue = evaluate(pos);
        if (bestValue >= beta) {
          return bestValue;
        }
        alpha = Math.max(alpha, bestValue);
      }
      int mover = pos.sideToMove;
      int moveCount = 0;
      for (int move : orderedMoves(pos, ply, 0, !inCheck)) {
        pos.doMove(board, null, move, new SfenPosition.State());
        if (!pos.isLegalAfter(move, mover)) {
          pos.undoMove(board);
          continue;
        }
        moveCount++;
        int value = -qsearch(pos, ss + 1, -beta, -alpha);
        pos.undoMove(board);
        if (state.stopped) {
          return 0;
        }
        if (value > bestValue) {
          bestValue = value;
          if (value > alpha) {
            if (value >= beta) {
              break;
            }
            alpha = value;
          }
        }
      }
      if (inCheck && moveCount == 0) {
        return -VALUE_MATE + ply;
      }
      return bestValue;
    }

    /**
     * Checks the clock every 1024 nodes; depth 1 always runs to its end.
     */
    boolean timeUp() {
      if (!state.stopped && (++state.nodes & 1023) == 0 && state.stopTime > 0
          && state.rootDepth > 1 && System.currentTimeMillis() >= state.stopTime) {
        state.stopped = true;
      }
      return state.stopped;
    }

    /**
     * Material for the side to move: pieces on the board and in hand.
     */
    int evaluate(SfenPosition pos) {
      int score = 0;
      for (int square = 0; square < pos.pieces.length; square++) {
        int piece = pos.pieces[square];
        if (piece != 0) {
          score += piece >> 6 == 0 ? values[piece] : -values[piece];
        }
      }
      for (int piece = 0; piece < 128; piece++) {
        int count = pos.inHand[piece];
        if (count != 0) {
          score += (piece >> 6 == 0 ? count : -count) * values[piece];
        }
      }
      return pos.sideToMove == 0 ? score : -score;
    }

    /**
     * The pseudo-legal moves (captures only if asked), best first: the table's move, captures of
     * the most valuable piece by the least valuable one, promotions, killers, then by history.
     */
    int[] orderedMoves(SfenPosition pos, int ply, int ttMove, boolean capturesOnly) {
      List<Integer> pseudo = pos.pseudoLegalMoves();
      int[] moves = new int[pseudo.size()];
      int[] scores = new int[pseudo.size()];
      int count = 0;
      int side = pos.sideToMove;
      for (int move : pseudo) {
        int victim = MoveEncoder.type(move) == MoveEncoder.DROP ? 0
            : pos.pieces[MoveEncoder.toSquare(move)];
        if (capturesOnly && victim == 0) {
          continue;
        }
        int score;
        if (move == ttMove) {
          score = 1 << 30;
        } else if (victim != 0) {
          score = (1 << 28) + values[victim] * 16 - values[movedPiece(pos, move)] / 16;
        } else if (MoveEncoder.type(move) == MoveEncoder.PROMOTION) {
          score = 1 << 27;
        } else if (killers[ply][0] == move) {
          score = 1 << 26;
        } else if (killers[ply][1] == move) {
          score = (1 << 26) - 1;
        } else {
          score = history[side][movedPiece(pos, move)][MoveEncoder.toSquare(move)];
        }
        // Insertion keeps equal scores in generation order.
        int at = count++;
        while (at > 0 && scores[at - 1] < score) {
          moves[at] = moves[at - 1];
          scores[at] = scores[at - 1];
          at--;
        }
        moves[at] = move;
        scores[at] = score;
      }
      int[] ordered = new int[count];
      System.arraycopy(moves, 0, ordered, 0, count);
      return ordered;
    }

    void rememberQuiet(int side, int piece, int move, int ply, int depth) {
      if (killers[ply][0] != move) {
        killers[ply][1] = killers[ply][0];
        killers[ply][0] = move;
      }
      int[] scores = history[side][piece];
      int to = MoveEncoder.toSquare(move);
      scores[to] = Math.min(scores[to] + depth * depth, 1 << 20);
    }
  }

  private static int movedPiece(SfenPosition pos, int move) {
    if (MoveEncoder.type(move) == MoveEncoder.DROP) {
      return (pos.sideToMove << 6) + MoveEncoder.droppedType(move);
    }
    return pos.pieces[MoveEncoder.fromSquare(move)];
  }

  private static boolean isQuiet(SfenPosition pos, int move) {
    return MoveEncoder.type(move) == MoveEncoder.DROP
        || MoveEncoder.type(move) == 0 && pos.pieces[MoveEncoder.toSquare(move)] == 0;
  }

  /**
   * Whether the position, with the same side to move, was met before (a repetition is scored as a
   * draw).
   */
  private static boolean isRepetition(SfenPosition pos) {
    SfenPosition.State current = pos.state;
    SfenPosition.State earlier = current.previous;
    for (int plies = 1; earlier != null; plies++, earlier = earlier.previous) {
      if (plies % 2 == 0 && earlier.key == current.key && earlier.handKey == current.handKey) {
        return true;
      }
    }
    return false;
  }

  private static List<Integer> line(int move, int[] childPv) {
    List<Integer> pv = new ArrayList<>();
    pv.add(move);
    for (int i = 0; childPv != null && childPv[i] != 0; i++) {
      pv.add(childPv[i]);
    }
    return pv;
  }

  private static void copyLine(int[] pv, int move, int[] childPv) {
    pv[0] = move;
    int i = 0;
    while (childPv[i] != 0 && i + 2 < pv.length) {
      pv[i + 1] = childPv[i];
      i++;
    }
    pv[i + 1] = 0;
  }

  /**
   * Mate scores are stored relative to the node, not the root.
   */
  private static int valueToTable(int value, int ply) {
    return value >= VALUE_MATE_IN_MAX_PLY ? value + ply
        : value <= -VALUE_MATE_IN_MAX_PLY ? value - ply : value;
  }

  private static int valueFromTable(int value, int ply) {
    return value >= VALUE_MATE_IN_MAX_PLY ? value - ply
        : value <= -VALUE_MATE_IN_MAX_PLY ? value + ply : value;
  }

  /**
   * What the iterative deepening keeps between searches: the position searched, the root moves,
   * the depth reached and the time the search may run.
   */
  public static final class SearchState {
    public SfenPosition position;
    public List<RootMove> rootMoves = new ArrayList<>();
    public int rootDepth;
    public int pvIdx;
    public int pvLast;
    public int selDepth;
    public int optimism;
    /**
     * By in-check and capture: the continuation histories.
     */
    public final ContinuationTable[][] continuationTables = new ContinuationTable[2][2];
    public long nodes;
    /**
     * The time in milliseconds at which the search stops; 0 for none.
     */
    public long stopTime;
    public boolean stopped;

    public SearchState() {
      for (ContinuationTable[] tables : continuationTables) {
        for (int i = 0; i < tables.length; i++) {
          tables[i] = new ContinuationTable();
        }
      }
    }

    /**
     * Sets up a new search of a session's current position: a copy of it, its legal moves as the
     * root moves, depth 0, and a stop time timeLimit milliseconds from now (none when 0 or less).
     */
    public void startThinking(SfenSession session, long timeLimit) {
      position = new SfenPosition(session.position);
      position.searchState = this;
      rootMoves = new ArrayList<>();
      for (int move : position.legalMoves(session.config.bitboards)) {
        rootMoves.add(new RootMove(move));
      }
      rootDepth = 0;
      pvIdx = 0;
      pvLast = 0;
      selDepth = 0;
      optimism = 0;
      nodes = 0;
      stopped = false;
      stopTime = timeLimit > 0 ? System.currentTimeMillis() + timeLimit : 0;
    }
  }

  /**
   * A legal move at the root with its last two scores and its line (the move first).
   */
  public static final class RootMove implements Comparable<RootMove> {
    public int score = -VALUE_INFINITE;
    public int previousScore = -VALUE_INFINITE;
    public int selDepth;
    public List<Integer> pv = new ArrayList<>();

    public RootMove(int move) {
      pv.add(move);
    }

    /**
     * Higher score first, then higher previous score.
     */
    @Override
    public int compareTo(RootMove other) {
      return other.score != score ? Integer.compare(other.score, score)
          : Integer.compare(other.previousScore, previousScore);
    }
  }

  /**
   * The search stack: one entry per ply.
   */
  public static final class Stack {
    public final Entry[] entries;

    public Stack(int size) {
      entries = new Entry[size];
      for (int i = 0; i < size; i++) {
        entries[i] = new Entry();
      }
    }

    public static final class Entry {
      public int[][] continuation;
      public int ply;
      /**
       * The line found below this node, ended by 0.
       */
      public int[] pv;
    }
  }

  /**
   * Continuation history by moved piece and target square; only entry [0][0] (no piece), where
   * the stack's entries before the root point, is made.
   */
  public static final class ContinuationTable {
    public final int[][][][] table = new int[128][120][][];

    public ContinuationTable() {
      table[0][0] = new int[128][120];
    }
  }

  /**
   * Positions searched, by board key and hand key: value, bound, depth and best move.
   */
  public static final class TranspositionTable {
    static final int LOWER = 1;
    static final int UPPER = 2;
    static final int EXACT = 3;
    private static final int BITS = 16;

    public final SfenPosition.Zobrist zobrist;
    final long[] keys = new long[1 << BITS];
    final long[] handKeys = new long[1 << BITS];
    final int[] moves = new int[1 << BITS];
    final int[] values = new int[1 << BITS];
    final int[] depths = new int[1 << BITS];
    final byte[] bounds = new byte[1 << BITS];

    public TranspositionTable(SfenPosition.Zobrist zobrist) {
      this.zobrist = zobrist;
    }

    private static int index(SfenPosition.State state) {
      return (int) ((state.key ^ state.handKey * 0x9E3779B97F4A7C15L) >>> (64 - BITS));
    }

    /**
     * The slot holding the state's position, or -1.
     */
    int probe(SfenPosition.State state) {
      int slot = index(state);
      return bounds[slot] != 0 && keys[slot] == state.key && handKeys[slot] == state.handKey
          ? slot : -1;
    }

    void store(SfenPosition.State state, int value, int bound, int depth, int move) {
      int slot = index(state);
      keys[slot] = state.key;
      handKeys[slot] = state.handKey;
      values[slot] = value;
      bounds[slot] = (byte) bound;
      depths[slot] = depth;
      moves[slot] = move;
    }
  }
}
