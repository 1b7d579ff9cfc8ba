package sfen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * Stand-in for the engine port's position (outside code, not served by any registry): a shogi
 * position on plain arrays. A square is rank * 12 + file (ranks and files 0 to 8 in use); a piece
 * code is side << 6 | type (types in SfenSettings), 0 for an empty square. Side 0 moves toward
 * higher ranks and promotes on ranks 6 to 8; side 1 on ranks 0 to 2.
 */
public final class SfenPosition {
  public static final int NO_SQUARE = 120;

  private static final int[][] ORTHOGONAL = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
  private static final int[][] DIAGONAL = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
  private static final int[][] ALL = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {1, -1}, {-1, 1},
      {-1, -1}};
  private static final int[][] NONE = {};
  private static final int[][] GOLD_STEPS = {{1, -1}, {1, 0}, {1, 1}, {0, -1}, {0, 1}, {-1, 0}};
  private static final int[][] SILVER_STEPS = {{1, -1}, {1, 0}, {1, 1}, {-1, -1}, {-1, 1}};
  private static final int[][] PAWN_STEPS = {{1, 0}};
  private static final int[][] KNIGHT_STEPS = {{2, -1}, {2, 1}};
  /**
   * Hand types in the order SFEN writes them.
   */
  private static final int[] HAND_ORDER = {SfenSettings.ROOK, SfenSettings.BISHOP,
      SfenSettings.GOLD, SfenSettings.SILVER, SfenSettings.KNIGHT, SfenSettings.LANCE,
      SfenSettings.PAWN};

  public State state;
  public SfenSettings settings;
  public int sideToMove;
  public int gamePly;
  public final int[] pieces = new int[120];
  /**
   * For a promoted piece, the type it had before promoting; 0 otherwise.
   */
  public final int[] unpromoted = new int[120];
  /**
   * byType[0] holds every occupied square, byType[t] the squares of type t.
   */
  public final Bitboard[] byType = new Bitboard[64];
  public final Bitboard[] byColor = {new Bitboard(0L), new Bitboard(0L)};
  /**
   * Pieces in hand by piece code.
   */
  public final int[] inHand = new int[128];
  public final int[][] checkCounts = new int[2][64];
  /**
   * Set by a reset; nothing reads them.
   */
  public boolean hasCapture;
  public boolean dropped;
  public SearchContext.Settings searchSettings;
  /**
   * The options the search reads (ShogiEngine reads wideWindow).
   */
  public SearchContext.Settings options = new SearchContext.Settings();
  /**
   * The search that owns this position while it searches; null for a game's own position.
   */
  public MoveFlags.SearchState searchState;

  public SfenPosition() {
    for (int type = 0; type < 64; type++) {
      byType[type] = new Bitboard(0L);
    }
  }

  /**
   * A deep copy: arrays and the chain of states are copied.
   */
  public SfenPosition(SfenPosition other) {
    for (int type = 0; type < 64; type++) {
      byType[type] = new Bitboard(other.byType[type]);
    }
    byColor[0] = new Bitboard(other.byColor[0]);
    byColor[1] = new Bitboard(other.byColor[1]);
    state = other.state == null ? null : other.state.copyChain();
    settings = other.settings;
    sideToMove = other.sideToMove;
    gamePly = other.gamePly;
    System.arraycopy(other.pieces, 0, pieces, 0, pieces.length);
    System.arraycopy(other.unpromoted, 0, unpromoted, 0, unpromoted.length);
    System.arraycopy(other.inHand, 0, inHand, 0, inHand.length);
    checkCounts[0] = other.checkCounts[0].clone();
    checkCounts[1] = other.checkCounts[1].clone();
    hasCapture = other.hasCapture;
    dropped = other.dropped;
    searchSettings = other.searchSettings;
    options = other.options;
  }

  // Setting up

  public void putPiece(BitboardOps bitboards, PieceValueTables valueTables, int piece, int square,
      boolean promoted, int unpromotedPiece) {
    place(piece, square);
    unpromoted[square] = promoted ? unpromotedPiece & 0x3f : 0;
  }

  /**
   * The type a type promotes to, 0 when it does not promote.
   */
  public int promotedType(int type) {
    switch (type) {
      case SfenSettings.PAWN:
      case SfenSettings.LANCE:
      case SfenSettings.KNIGHT:
      case SfenSettings.SILVER:
        return SfenSettings.GOLD;
      case SfenSettings.BISHOP:
        return SfenSettings.HORSE;
      case SfenSettings.ROOK:
        return SfenSettings.DRAGON;
      default:
        return 0;
    }
  }

  public void addToHand(PieceValueTables valueTables, int piece) {
    inHand[piece]++;
  }

  public int backRank(int side) {
    return side == 0 ? 0 : settings.maxRank;
  }

  public int pawnPush(int side) {
    return side == 0 ? 12 : -12;
  }

  public void setCastlingRight(BitboardOps bitboards, int side, int rookSquare) {
    int kingSquare = state.castlingKingSquares[side];
    state.castlingRights |= (rookSquare > kingSquare ? 1 : 2) << (2 * side);
  }

  public Bitboard piecesOf(int side, int type) {
    return byColor[side].and(byType[type]);
  }

  public int pieceCount(int side, int type) {
    return piecesOf(side, type).count();
  }

  /**
   * The square of a side's first piece of a type, NO_SQUARE when it has none.
   */
  public int square(int type, int side) {
    Bitboard squares = piecesOf(side, type);
    return squares.any() ? BitboardOps.lsb(squares) : NO_SQUARE;
  }

  /**
   * The squares of a side's pieces that attack a square.
   */
  public Bitboard attackersTo(BitboardOps bitboards, int square, int side) {
    Bitboard attackers = new Bitboard(0L);
    Bitboard own = new Bitboard(byColor[side]);
    while (own.any()) {
      int from = BitboardOps.popLsb(own);
      if (attacks(from, square)) {
        attackers.set(from);
      }
    }
    return attackers;
  }

  /**
   * Works out whether the side to move stands in check.
   */
  public void setCheckInfo(BitboardOps bitboards, State state) {
    int king = square(SfenSettings.KING, sideToMove);
    state.checkers = king == NO_SQUARE ? new Bitboard(0L)
        : attackersTo(bitboards, king, sideToMove ^ 1);
  }

  // Moves

  private static int rank(int square) {
    return square / 12;
  }

  private static int file(int square) {
    return square % 12;
  }

  private boolean onBoard(int rank, int file) {
    return rank >= 0 && rank <= settings.maxRank && file >= 0 && file <= settings.maxFile;
  }

  private int[][] steps(int type) {
    switch (type) {
      case SfenSettings.PAWN:
        return PAWN_STEPS;
      case SfenSettings.KNIGHT:
        return KNIGHT_STEPS;
      case SfenSettings.SILVER:
        return SILVER_STEPS;
      case SfenSettings.GOLD:
        return GOLD_STEPS;
      case SfenSettings.HORSE:
        return ORTHOGONAL;
      case SfenSettings.DRAGON:
        return DIAGONAL;
      case SfenSettings.KING:
        return ALL;
      default:
        return NONE;
    }
  }

  private int[][] slides(int type) {
    switch (type) {
      case SfenSettings.LANCE:
        return PAWN_STEPS;
      case SfenSettings.BISHOP:
      case SfenSettings.HORSE:
        return DIAGONAL;
      case SfenSettings.ROOK:
      case SfenSettings.DRAGON:
        return ORTHOGONAL;
      default:
        return NONE;
    }
  }

  /**
   * Whether the piece on a square attacks another square. Steps are written for side 0; side 1
   * turns them round.
   */
  private boolean attacks(int from, int to) {
    int piece = pieces[from];
    int forward = piece >> 6 == 0 ? 1 : -1;
    int type = piece & 0x3f;
    int rankStep = (rank(to) - rank(from)) * forward;
    int fileStep = file(to) - file(from);
    for (int[] step : steps(type)) {
      if (step[0] == rankStep && step[1] == fileStep) {
        return true;
      }
    }
    for (int[] slide : slides(type)) {
      int distance = Math.max(Math.abs(rankStep), Math.abs(fileStep));
      if (distance == 0 || rankStep != slide[0] * distance || fileStep != slide[1] * distance) {
        continue;
      }
      boolean clear = true;
      for (int i = 1; i < distance && clear; i++) {
        clear = pieces[from + (slide[0] * forward * 12 + slide[1]) * i] == 0;
      }
      if (clear) {
        return true;
      }
    }
    return false;
  }

  private boolean inZone(int side, int rank) {
    return side == 0 ? rank >= settings.maxRank - 2 : rank <= 2;
  }

  /**
   * Whether a piece of a type standing on a rank would have no move left.
   */
  private boolean isDeadRank(int side, int type, int rank) {
    int ranksAhead = side == 0 ? settings.maxRank - rank : rank;
    if (type == SfenSettings.PAWN || type == SfenSettings.LANCE) {
      return ranksAhead < 1;
    }
    return type == SfenSettings.KNIGHT && ranksAhead < 2;
  }

  private void addBoardMoves(List<Integer> moves, int side, int type, int from, int to) {
    if (!isDeadRank(side, type, rank(to))) {
      moves.add(MoveEncoder.encodeBoardMove(0, from, to));
    }
    if (promotedType(type) != 0 && (inZone(side, rank(from)) || inZone(side, rank(to)))) {
      moves.add(MoveEncoder.encodeBoardMove(MoveEncoder.PROMOTION, from, to));
    }
  }

  /**
   * Every move of the side to move that obeys how pieces move and drop, whether or not it leaves
   * its own king in check.
   */
  List<Integer> pseudoLegalMoves() {
    List<Integer> moves = new ArrayList<>();
    int side = sideToMove;
    int forward = side == 0 ? 1 : -1;
    Bitboard own = new Bitboard(byColor[side]);
    while (own.any()) {
      int from = BitboardOps.popLsb(own);
      int type = pieces[from] & 0x3f;
      for (int[] step : steps(type)) {
        int rank = rank(from) + step[0] * forward;
        int file = file(from) + step[1];
        if (onBoard(rank, file) && !isOwn(rank * 12 + file, side)) {
          addBoardMoves(moves, side, type, from, rank * 12 + file);
        }
      }
      for (int[] slide : slides(type)) {
        int rank = rank(from) + slide[0] * forward;
        int file = file(from) + slide[1];
        while (onBoard(rank, file) && !isOwn(rank * 12 + file, side)) {
          addBoardMoves(moves, side, type, from, rank * 12 + file);
          if (pieces[rank * 12 + file] != 0) {
            break;
          }
          rank += slide[0] * forward;
          file += slide[1];
        }
      }
    }
    for (int type : HAND_ORDER) {
      if (inHand[(side << 6) + type] == 0) {
        continue;
      }
      for (int rank = 0; rank <= settings.maxRank; rank++) {
        if (isDeadRank(side, type, rank)) {
          continue;
        }
        for (int file = 0; file <= settings.maxFile; file++) {
          int to = rank * 12 + file;
          if (pieces[to] == 0 && !(type == SfenSettings.PAWN && hasPawnOnFile(side, file))) {
            moves.add(MoveEncoder.encodeDrop(to, type, type));
          }
        }
      }
    }
    return moves;
  }

  private boolean isOwn(int square, int side) {
    return pieces[square] != 0 && pieces[square] >> 6 == side;
  }

  private boolean hasPawnOnFile(int side, int file) {
    for (int rank = 0; rank <= settings.maxRank; rank++) {
      if (pieces[rank * 12 + file] == (side << 6) + SfenSettings.PAWN) {
        return true;
      }
    }
    return false;
  }

  private boolean inCheck(int side) {
    int king = square(SfenSettings.KING, side);
    return king != NO_SQUARE && attackersTo(null, king, side ^ 1).any();
  }

  /**
   * The legal moves of the side to move: no move may leave its own king in check, and a pawn drop
   * may not give checkmate.
   */
  public List<Integer> legalMoves(BitboardOps bitboards) {
    return legalMoves(true);
  }

  private List<Integer> legalMoves(boolean testPawnDropMate) {
    List<Integer> legal = new ArrayList<>();
    int side = sideToMove;
    for (int move : pseudoLegalMoves()) {
      doMove(null, null, move, new State());
      boolean ok = testPawnDropMate ? isLegalAfter(move, side) : !inCheck(side);
      undoMove(null);
      if (ok) {
        legal.add(move);
      }
    }
    return legal;
  }

  /**
   * After the mover played a pseudo-legal move: its king is not left in check, and a pawn drop
   * that checks leaves the other side a move (no checkmate by a dropped pawn).
   */
  boolean isLegalAfter(int move, int mover) {
    return !inCheck(mover) && !(MoveEncoder.type(move) == MoveEncoder.DROP
        && MoveEncoder.droppedType(move) == SfenSettings.PAWN && state.checkers.any()
        && legalMoves(false).isEmpty());
  }

  private void place(int piece, int square) {
    pieces[square] = piece;
    byType[0].set(square);
    byType[piece & 0x3f].set(square);
    byColor[piece >> 6].set(square);
  }

  private void lift(int square) {
    int piece = pieces[square];
    pieces[square] = 0;
    unpromoted[square] = 0;
    byType[0].clear(square);
    byType[piece & 0x3f].clear(square);
    byColor[piece >> 6].clear(square);
  }

  /**
   * The type a captured piece goes into the hand as.
   */
  private int handType(int square) {
    int type = pieces[square] & 0x3f;
    if (unpromoted[square] != 0) {
      return unpromoted[square];
    }
    return type == SfenSettings.HORSE ? SfenSettings.BISHOP
        : type == SfenSettings.DRAGON ? SfenSettings.ROOK : type;
  }

  /**
   * Plays a move, keeping what undoMove needs in the new state.
   */
  public void doMove(BitboardOps bitboards, Zobrist zobrist, int move, State next) {
    int side = sideToMove;
    int to = MoveEncoder.toSquare(move);
    next.move = move;
    next.previous = state;
    next.rule50 = state.rule50 + 1;
    next.pliesFromNull = state.pliesFromNull + 1;
    next.castlingRights = state.castlingRights;
    if (MoveEncoder.type(move) == MoveEncoder.DROP) {
      int piece = (side << 6) + MoveEncoder.droppedType(move);
      inHand[piece]--;
      place(piece, to);
    } else {
      int from = MoveEncoder.fromSquare(move);
      next.captured = pieces[to];
      next.capturedUnpromoted = unpromoted[to];
      next.movedUnpromoted = unpromoted[from];
      if (pieces[to] != 0) {
        inHand[(side << 6) + handType(to)]++;
        lift(to);
      }
      int piece = pieces[from];
      int wasType = unpromoted[from];
      lift(from);
      if (MoveEncoder.type(move) == MoveEncoder.PROMOTION) {
        place((side << 6) + promotedType(piece & 0x3f), to);
        unpromoted[to] = piece & 0x3f;
      } else {
        place(piece, to);
        unpromoted[to] = wasType;
      }
    }
    state = next;
    sideToMove ^= 1;
    gamePly++;
    setCheckInfo(bitboards, next);
    if (zobrist != null) {
      computeKeys(zobrist, next);
    }
  }

  /**
   * Takes back the last move played.
   */
  public void undoMove(BitboardOps bitboards) {
    State last = state;
    int move = last.move;
    sideToMove ^= 1;
    gamePly--;
    int side = sideToMove;
    int to = MoveEncoder.toSquare(move);
    if (MoveEncoder.type(move) == MoveEncoder.DROP) {
      int piece = pieces[to];
      lift(to);
      inHand[piece]++;
    } else {
      int from = MoveEncoder.fromSquare(move);
      int piece = pieces[to];
      if (MoveEncoder.type(move) == MoveEncoder.PROMOTION) {
        piece = (side << 6) + unpromoted[to];
      }
      lift(to);
      place(piece, from);
      unpromoted[from] = last.movedUnpromoted;
      if (last.captured != 0) {
        place(last.captured, to);
        unpromoted[to] = last.capturedUnpromoted;
        inHand[(side << 6) + handType(to)]--;
      }
    }
    state = last.previous;
  }

  /**
   * The board key (pieces, side, castling, en passant) and the hand key, as a position read from
   * text gets them.
   */
  private void computeKeys(Zobrist zobrist, State target) {
    long key = 0L;
    Bitboard occupied = new Bitboard(byType[0]);
    while (occupied.any()) {
      int square = BitboardOps.popLsb(occupied);
      key ^= zobrist.psq[pieces[square]][square];
    }
    if (target.epSquare != NO_SQUARE) {
      key ^= zobrist.enpassant[target.epSquare % 12];
    }
    if (sideToMove == 1) {
      key ^= zobrist.side;
    }
    key ^= zobrist.castling[target.castlingRights];
    long handKey = 0L;
    for (int piece = 0; piece < 128; piece++) {
      for (int count = 0; count < inHand[piece]; count++) {
        handKey ^= zobrist.psq[piece][count];
      }
    }
    target.key = key;
    target.handKey = handKey;
  }

  // Game end

  /**
   * Ends the game when the side to move has no king left; shogi has no other such rule.
   */
  public GameEnd isImmediateGameEnd(BitboardOps bitboards, PieceValueTables valueTables,
      Zobrist zobrist, int ply) {
    if (pieceCount(sideToMove, SfenSettings.KING) == 0) {
      return new GameEnd(true, -MoveFlags.VALUE_MATE + ply);
    }
    return new GameEnd(false, 0);
  }

  /**
   * The score, for the side to move, of being checkmated now.
   */
  public int checkmateValue(PieceValueTables valueTables) {
    return -MoveFlags.VALUE_MATE;
  }

  /**
   * Repetition (sennichite): the same position with the same side to move met for the fourth
   * time ends the game. A side that checked at every one of its moves since the first of them
   * loses; otherwise it is a draw (score 0). The score is for the side to move.
   */
  public GameEnd checkOptionalGameEnd() {
    int end = state.pliesFromNull;
    if (end < 4) {
      return new GameEnd(false, 0);
    }
    State earlier = state.previous.previous;
    boolean perpetualThem = state.checkers.any() && earlier.checkers.any();
    boolean perpetualUs = state.previous.checkers.any() && earlier.previous.checkers.any();
    int repeats = 0;
    for (int i = 4; i <= end; i += 2) {
      earlier = earlier.previous.previous;
      perpetualThem &= earlier.checkers.any();
      if (earlier.key == state.key && earlier.handKey == state.handKey
          && ++repeats + 1 == settings.nFoldRule) {
        return new GameEnd(true,
            perpetualThem ? MoveFlags.VALUE_MATE : perpetualUs ? -MoveFlags.VALUE_MATE : 0);
      }
      if (i + 1 <= end) {
        perpetualUs &= earlier.previous.checkers.any();
      }
    }
    return new GameEnd(false, 0);
  }

  // Text

  private char letter(int piece) {
    return settings.pieceToChar.charAt(piece);
  }

  /**
   * The position as text. With sfen set it is standard SFEN (side 0 is 'b', hands as counts and
   * letters, the move number last); otherwise the port's own text that a reset reads. With
   * holdings other than "-" that text stands for the hands.
   */
  public String toSfen(BitboardOps bitboards, boolean sfen, boolean showPromoted,
      int countStarted, String holdings) {
    StringBuilder text = new StringBuilder();
    for (int rank = settings.maxRank; rank >= 0; rank--) {
      int empty = 0;
      for (int file = 0; file <= settings.maxFile; file++) {
        int square = rank * 12 + file;
        if (pieces[square] == 0) {
          empty++;
          continue;
        }
        if (empty > 0) {
          text.append(empty);
          empty = 0;
        }
        int side = pieces[square] >> 6;
        int type = pieces[square] & 0x3f;
        if (type == SfenSettings.HORSE || type == SfenSettings.DRAGON || unpromoted[square] != 0) {
          text.append('+').append(letter((side << 6) + handType(square)));
        } else {
          text.append(letter(pieces[square]));
        }
      }
      if (empty > 0) {
        text.append(empty);
      }
      if (rank > 0) {
        text.append('/');
      }
    }
    StringBuilder hands = new StringBuilder();
    if (!"-".equals(holdings)) {
      hands.append(holdings);
    } else {
      for (int side = 0; side < 2; side++) {
        for (int type : HAND_ORDER) {
          int count = inHand[(side << 6) + type];
          if (sfen && count > 0) {
            hands.append(count > 1 ? String.valueOf(count) : "").append(letter((side << 6) + type));
          }
          for (int i = 0; !sfen && i < count; i++) {
            hands.append(letter((side << 6) + type));
          }
        }
      }
    }
    if (sfen) {
      return text + (sideToMove == 0 ? " b " : " w ") + (hands.length() == 0 ? "-" : hands) + " "
          + (gamePly + 1);
    }
    return text + "[" + (hands.length() == 0 ? "-" : hands) + "] " + (sideToMove == 0 ? "w" : "b")
        + " " + state.rule50 + " " + (gamePly / 2 + 1);
  }

  /**
   * Whether a game has ended, and its score for the side to move.
   */
  public static final class GameEnd {
    public final boolean ended;
    public final int value;

    public GameEnd(boolean ended, int value) {
      this.ended = ended;
      this.value = value;
    }
  }

  /**
   * What a position keeps per move: keys, check, counters, and what undoing the move needs.
   */
  public static final class State {
    public long key;
    public long handKey;
    public long pawnKey;
    public int epSquare = NO_SQUARE;
    public int[] castlingKingSquares = {NO_SQUARE, NO_SQUARE};
    public int castlingRights;
    public int countingLimit;
    public int countingPly;
    public int rule50;
    public int pliesFromNull;
    public int[] nonPawnMaterial = new int[2];
    public Bitboard checkers = new Bitboard(0L);
    public int move;
    public int captured;
    public int capturedUnpromoted;
    public int movedUnpromoted;
    public State previous;

    State copyChain() {
      State copy = new State();
      copy.key = key;
      copy.handKey = handKey;
      copy.pawnKey = pawnKey;
      copy.epSquare = epSquare;
      copy.castlingKingSquares = castlingKingSquares.clone();
      copy.castlingRights = castlingRights;
      copy.countingLimit = countingLimit;
      copy.countingPly = countingPly;
      copy.rule50 = rule50;
      copy.pliesFromNull = pliesFromNull;
      copy.nonPawnMaterial = nonPawnMaterial.clone();
      copy.checkers = new Bitboard(checkers);
      copy.move = move;
      copy.captured = captured;
      copy.capturedUnpromoted = capturedUnpromoted;
      copy.movedUnpromoted = movedUnpromoted;
      copy.previous = previous == null ? null : previous.copyChain();
      return copy;
    }
  }

  /**
   * Random keys by piece and square (and by piece and count in hand), side, castling rights and
   * en-passant file.
   */
  public static final class Zobrist {
    public final long[][] psq = new long[128][120];
    public final long[] enpassant = new long[12];
    public final long[] castling = new long[16];
    public final long[][] checks = new long[128][4];
    public final long side;
    public final long noPawns;

    public Zobrist(Random random) {
      for (long[] keys : psq) {
        for (int i = 0; i < keys.length; i++) {
          keys[i] = random.nextLong();
        }
      }
      for (int i = 0; i < enpassant.length; i++) {
        enpassant[i] = random.nextLong();
      }
      for (int i = 0; i < castling.length; i++) {
        castling[i] = random.nextLong();
      }
      for (long[] keys : checks) {
        for (int i = 0; i < keys.length; i++) {
          keys[i] = random.nextLong();
        }
      }
      side = random.nextLong();
      noPawns = random.nextLong();
    }
  }
}
