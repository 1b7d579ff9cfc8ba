/*
 * Wraps another move engine. chooseMove passes the context, side and time profile straight to it,
 * measures the wall-clock time the call took, and logs the side, the move and the elapsed
 * milliseconds at debug level. The bus, the table and the three limits are only stored here;
 * chooseMove reads none of them.
 */
package ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import events.EventBus;

import logging.Logger;
import logging.LoggerFactory;

import lookup.Table;

import rules.GameContext;

/**
 * The computer player of one difficulty: its move engine finds the move. The table is the one
 * shared by the engines of a factory; width, time limit and playout count are the difficulty's
 * search limits.
 */
public class SearchEngine<M extends PieceMove> implements Engine {
  public final Logger logger;
  public final EventBus bus;
  public final MoveEngine engine;
  public final Table table;
  public final int width;
  public final int timeLimit;
  public final int playoutCount;

  public SearchEngine(LoggerFactory loggerFactory, EventBus bus, MoveEngine engine, Table table,
      int width, int timeLimit, int playoutCount) {
    // The logger is named after SearchEngine, whichever engine is wrapped.
    this.logger = loggerFactory.getLogger(SearchEngine.class);
    this.bus = bus;
    this.engine = engine;
    this.table = table;
    this.width = width;
    this.timeLimit = timeLimit;
    this.playoutCount = playoutCount;
  }

  @Override
  @SuppressWarnings("unchecked")
  public M chooseMove(GameContext<?, ?, ?> context, GameSide side, TimeProfile timeProfile) {
    // The elapsed time comes from System.currentTimeMillis, so a change to the system clock during
    // the search skews the logged figure.
    long start = System.currentTimeMillis();
    M move = (M) engine.chooseMove(context, side, timeProfile);
    logger.debug("%s plays %s after %d ms", side, move, System.currentTimeMillis() - start);
    return move;
  }
}
