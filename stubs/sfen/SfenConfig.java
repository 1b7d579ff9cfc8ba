package sfen;

import java.util.Random;

import logging.Logger;

/*
 * Stand-in for the engine port's configuration (outside code, not served by any registry): the
 * variant settings, the tables a position uses, and the search's state and tables.
 */
public final class SfenConfig {
  public final Logger logger;
  public final SfenSettings settings;
  public final SfenPosition.Zobrist zobrist;
  public final BitboardOps bitboards;
  public final PieceValueTables valueTables;
  public final SearchContext.Settings searchSettings;
  public final MoveFlags.SearchState searchState;
  public final MoveFlags.TranspositionTable transpositionTable;
  /**
   * The square tables and piece values as the search takes them.
   */
  public final BitboardOps board;
  public final PieceValueTables pieceTables;
  /**
   * By side, moved piece and target square: how often a quiet move cut the search off.
   */
  public final int[][][] history = new int[2][128][128];
  /**
   * By piece and square of the last move: the reply that refuted it (kept, not read).
   */
  public final int[][] counterMoves = new int[128][120];
  /**
   * By ply: the last two quiet moves that cut the search off.
   */
  public final int[][] killers = new int[MoveFlags.MAX_PLY + 10][2];
  public final MoveFlags.ContinuationTable[][] continuation;
  /**
   * By moving and captured piece (kept, not read).
   */
  public final int[][] captureHistory = new int[128][128];

  public SfenConfig(Logger logger, String variant) {
    this.logger = logger;
    this.settings = new SfenSettings(variant);
    this.zobrist = new SfenPosition.Zobrist(new Random(20231L));
    this.bitboards = new BitboardOps();
    this.valueTables = new PieceValueTables();
    this.searchSettings = new SearchContext.Settings();
    this.searchState = new MoveFlags.SearchState();
    this.transpositionTable = new MoveFlags.TranspositionTable(zobrist);
    this.board = bitboards;
    this.pieceTables = valueTables;
    this.continuation = searchState.continuationTables;
  }
}
