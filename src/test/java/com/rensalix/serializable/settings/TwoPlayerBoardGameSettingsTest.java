/*
 * Builds TwoPlayerBoardGameSettings through its one-player, two-player and online factories and
 * its copy methods, checking the player type each side gets, the time profile a time constraint
 * yields, value equality of copies, and how AIDifficulty describes and picks by level.
 */
package com.rensalix.serializable.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.player.PlayerType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import org.junit.Test;

public class TwoPlayerBoardGameSettingsTest {
  @Test
  public void onePlayerMakesTheOtherSideTheComputer() {
    TwoPlayerBoardGameSettings s = TwoPlayerBoardGameSettings.onePlayer(
        GameSide.SECOND, AIDifficulty.HARD, TimeConstraints.TIME_5);
    assertEquals(PlayerType.COMPUTER, s.getPlayerTypeForSide(GameSide.FIRST));
    assertTrue(s.isHuman(GameSide.SECOND));
    TwoPlayerMutableTimeProfile profile = s.getMutableTimeProfile();
    assertTrue(profile.hasTimeLimit());
    // TIME_5 gives each side 300 seconds, and the computer's side gets the clock as well as the
    // human's.
    assertEquals(300, profile.getRemainingSeconds(GameSide.FIRST));
    assertEquals(300, profile.getRemainingSeconds(GameSide.SECOND));
  }

  @Test
  public void twoPlayerAndOnlineSides() {
    TwoPlayerBoardGameSettings two = TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME);
    assertTrue(two.isHuman(GameSide.FIRST) && two.isHuman(GameSide.SECOND));
    // With both sides human there is no single human side, so it answers null.
    assertNull(two.getHumanSide());
    assertFalse(two.getMutableTimeProfile().hasTimeLimit());
    TwoPlayerBoardGameSettings online =
        TwoPlayerBoardGameSettings.online(GameSide.FIRST, TimeConstraints.TIME_10);
    assertTrue(online.isNetworkPlayer(GameSide.SECOND));
    assertEquals(PlayerType.HUMAN, online.getPlayerTypeForSide(GameSide.FIRST));
  }

  @Test(expected = IllegalStateException.class)
  public void noTypeHasNoPlayers() {
    // A settings object from the bare constructor answers a player query with
    // IllegalStateException.
    new TwoPlayerBoardGameSettings().getPlayerTypeForSide(GameSide.FIRST);
  }

  @Test
  public void copiesKeepTheOtherFieldsAndCompareByValue() {
    TwoPlayerBoardGameSettings s = TwoPlayerBoardGameSettings.onePlayer(
        GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.TIME_1);
    TwoPlayerBoardGameSettings custom = s.withCustomSettings("x");
    assertTrue(custom.hasCustomSettings());
    // Clearing the custom settings with null gives back a copy equal to the original, hash code
    // included, so the copies carry the other fields unchanged.
    assertEquals(s, custom.withCustomSettings(null));
    assertEquals(s.hashCode(), custom.withCustomSettings(null).hashCode());
    assertNotEquals(s, s.withDifficulty(AIDifficulty.EXPERT));
    assertEquals(GameSide.SECOND, s.withHumanSide(GameSide.SECOND).getHumanSide());
  }

  @Test
  public void starsFollowTheLevel() {
    assertEquals("\u2605", AIDifficulty.VERY_EASY.getStarDescription());
    assertEquals(5, AIDifficulty.EXPERT.getStarDescription().length());
    // get picks the argument matching the level; MEDIUM picks the third of the five values, here
    // 3.
    assertEquals(3, AIDifficulty.get(AIDifficulty.MEDIUM, 1, 2, 3, 4, 5));
  }
}
