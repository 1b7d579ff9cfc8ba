package fb;

import java.util.Random;

import logging.Logger;

/*
 * Stand-in for the engine port's configuration (outside code, not served by any registry): the
 * variant settings and the tables a position uses.
 */
public final class SfenConfig {
  public final Logger logger;
  public final SfenSettings settings;
  public final SfenPosition.Zobrist zobrist;
  public final BitboardOps bitboards;
  public final PieceValueTables valueTables;
  public final SearchContext.Settings searchSettings;

  public SfenConfig(Logger logger, String variant) {
    this.logger = logger;
    this.settings = new SfenSettings(variant);
    this.zobrist = new SfenPosition.Zobrist(new Random(20231L));
    this.bitboards = new BitboardOps();
    this.valueTables = new PieceValueTables();
    this.searchSettings = new SearchContext.Settings();
  }
}
