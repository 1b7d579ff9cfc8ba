/*
 * Round-trips the comma-separated custom settings of WeiqiRuleConfig and ReversiRuleConfig and
 * checks which strings give null instead of a config.
 */
package com.rensalix.serializable.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RuleConfigTest {
  @Test
  public void weiqiRulesParseAndFormatBack() {
    WeiqiRuleConfig config = WeiqiRuleConfig.fromCustomSettingsString("9,9,AREA,6.5");
    // The size is the product of the two numbers: 9 by 9 gives 81.
    assertEquals(81, config.getSize());
    assertEquals(WeiqiRuleConfig.WeiqiScoringMethod.AREA, config.getScoringMethod());
    assertEquals("9,9,AREA,6.5", config.getCustomSettingsString());
    assertNull(WeiqiRuleConfig.fromCustomSettingsString("9,9,SCORE,6.5"));
    assertNull(WeiqiRuleConfig.fromCustomSettingsString("9,9"));
  }

  @Test
  public void reversiRulesParseAndFormatBack() {
    ReversiRuleConfig config = ReversiRuleConfig.fromCustomSettingsString("8,10,extra");
    assertEquals(80, config.getSize());
    // A trailing field past the two numbers is accepted when parsing and dropped when formatted
    // back.
    assertEquals("8,10", config.getCustomSettingsString());
    assertNull(ReversiRuleConfig.fromCustomSettingsString("0,8"));
    assertNull(ReversiRuleConfig.fromCustomSettingsString(null));
  }
}
