/*
 * Checks the default RankTable at boundary scores: 999 and 1000 fall on Beginner and Apprentice, a
 * million on Master, with the thresholds asserted for those last two.
 */
package ranks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RankTableTest {
  /** A score at a rank's score reaches it; one below stays a rank lower; past the last, the last. */
  @Test
  public void rankForAndThresholdAtTheBoundaries() {
    RankTable table = new RankTable();
    assertEquals("Beginner", table.rankFor(999).title);
    Rank apprentice = table.rankFor(1000);
    assertEquals("Apprentice", apprentice.title);
    assertEquals(5000, table.threshold(apprentice));
    Rank master = table.rankFor(1000000);
    assertEquals("Master", master.title);
    assertEquals(20000, table.threshold(master));
  }
}
