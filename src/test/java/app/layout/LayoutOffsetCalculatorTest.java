/*
 * Checks all nine alignment pairs against a table in which the offset is the parent's anchor minus
 * the child's. Parent anchors are 0, 200 and 400 and child anchors are 0, 50 and 100, so MID on
 * TRAILING gives 400 − 50 = 350. calculate and offset must agree.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutOffsetCalculatorTest {
  /** A 100 wide child in a 400 wide parent: the child's anchor lands on the parent's. */
  @Test
  public void offsetPutsTheChildAnchorOnTheParentAnchor() {
    float[][] expected = {
      // child LEADING, MID, TRAILING against parent LEADING, MID, TRAILING
      {0, 200, 400}, {-50, 150, 350}, {-100, 100, 300}
    };
    Alignment[] all = Alignment.values();
    for (int c = 0; c < 3; c++) {
      for (int p = 0; p < 3; p++) {
        LayoutOffsetCalculator calc = new LayoutOffsetCalculator(100, all[c], 400, all[p]);
        assertEquals(all[c] + " on " + all[p], expected[c][p], calc.calculate(), 0f);
        assertEquals(calc.calculate(), calc.offset(), 0f);
      }
    }
  }
}
