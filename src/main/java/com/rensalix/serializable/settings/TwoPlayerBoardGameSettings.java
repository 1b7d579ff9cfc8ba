/*
 * Describes a two-player game setup: the mode, the side the local human plays, the AI difficulty,
 * the time constraints and an optional game-specific settings string. The static factories fill
 * the fields for each mode, and the with methods return a copy with one field replaced.
 * getPlayerTypeForSide works out each side's player kind from the mode and humanSide, and isAI,
 * isHuman and isNetworkPlayer test that result. The public no-argument constructor leaves every
 * field null.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import com.rensalix.serializable.player.PlayerType;

import java.util.Arrays;
import java.util.Objects;

import com.google.common.base.Preconditions;

public final class TwoPlayerBoardGameSettings {
  /**
   * These fields are public and non-final, and equals and hashCode read all five, so changing one
   * after the object is stored in a hash-based collection leaves it filed under its old hash.
   */
  public GameSettingsType type = null;
  public GameSide humanSide = null;
  public AIDifficulty difficulty = null;
  public TimeConstraints timeConstraints = null;
  public String customSettings = null;

  public TwoPlayerBoardGameSettings() {
  }

  /**
   * Only the one-player mode carries a difficulty; online leaves it null, and twoPlayer also
   * leaves humanSide null.
   */
  public static TwoPlayerBoardGameSettings onePlayer(
      GameSide humanSide, AIDifficulty difficulty, TimeConstraints timeConstraints) {
    return new TwoPlayerBoardGameSettings(
        GameSettingsType.ONE_PLAYER, humanSide, difficulty, timeConstraints, null);
  }

  public static TwoPlayerBoardGameSettings online(
      GameSide humanSide, TimeConstraints timeConstraints) {
    return new TwoPlayerBoardGameSettings(
        GameSettingsType.NETWORK, humanSide, null, timeConstraints, null);
  }

  public static TwoPlayerBoardGameSettings twoPlayer(TimeConstraints timeConstraints) {
    return new TwoPlayerBoardGameSettings(
        GameSettingsType.TWO_PLAYER, null, null, timeConstraints, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TwoPlayerBoardGameSettings that = (TwoPlayerBoardGameSettings) o;
    // timeConstraints is compared by reference, as in isNoTimeLimit; customSettings goes through
    // Objects.equals.
    return type == that.type &&
        humanSide == that.humanSide &&
        difficulty == that.difficulty &&
        timeConstraints == that.timeConstraints &&
        Objects.equals(customSettings, that.customSettings);
  }

  public String getCustomSettings() {
    return customSettings;
  }

  public AIDifficulty getDifficulty() {
    return difficulty;
  }

  public GameSide getHumanSide() {
    return humanSide;
  }

  /**
   * Converts minutes to seconds and gives both sides the same budget, so a 5-minute limit yields
   * create(300, 300); NO_TIME is checked first so that getTimeLimitMinute is not consulted for it.
   */
  public TwoPlayerMutableTimeProfile getMutableTimeProfile() {
    if (isNoTimeLimit()) {
      return TwoPlayerMutableTimeProfile.createNoTimeLimit();
    } else {
      int timeLimit = getTimeLimitMinute() * 60;
      return TwoPlayerMutableTimeProfile.create(timeLimit, timeLimit);
    }
  }

  /**
   * TWO_PLAYER makes both sides human. NETWORK and ONE_PLAYER make only humanSide human and the
   * other side network or computer. A null or unlisted type goes to Preconditions.checkState and
   * returns null if that call returns.
   */
  public PlayerType getPlayerTypeForSide(GameSide gameSide) {
    PlayerType playerType;
    if (type == GameSettingsType.TWO_PLAYER) {
      playerType = PlayerType.HUMAN;
    } else if (type == GameSettingsType.NETWORK) {
      // Sides are compared by reference, so a null humanSide makes every non-null side the network
      // player.
      if (gameSide != humanSide) {
        playerType = PlayerType.NETWORK;
      } else {
        playerType = PlayerType.HUMAN;
      }
    } else if (type == GameSettingsType.ONE_PLAYER) {
      if (gameSide != humanSide) {
        playerType = PlayerType.COMPUTER;
      } else {
        playerType = PlayerType.HUMAN;
      }
    } else {
      Preconditions.checkState(false, "Cannot get here");
      return null;
    }
    return playerType;
  }

  public TimeConstraints getTimeConstraints() {
    return timeConstraints;
  }

  /**
   * Requires a non-null timeConstraints and returns whatever getMinute gives, even for NO_TIME.
   */
  public int getTimeLimitMinute() {
    return timeConstraints.getMinute();
  }

  public GameSettingsType getType() {
    return type;
  }

  public boolean hasCustomSettings() {
    return customSettings != null;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so settings that are equal share a hash.
    return Arrays.hashCode(new Object[]{type, humanSide, difficulty, timeConstraints, customSettings});
  }

  /**
   * Each of these three tests calls getPlayerTypeForSide, so a null or unlisted type reaches its
   * checkState branch.
   */
  public boolean isAI(GameSide side) {
    return getPlayerTypeForSide(side) == PlayerType.COMPUTER;
  }

  public boolean isHuman(GameSide side) {
    return getPlayerTypeForSide(side) == PlayerType.HUMAN;
  }

  public boolean isNetworkPlayer(GameSide side) {
    return getPlayerTypeForSide(side) == PlayerType.NETWORK;
  }

  public boolean isNoTimeLimit() {
    // Compares by reference against the NO_TIME constant; any other TimeConstraints object counts
    // as timed.
    return timeConstraints == TimeConstraints.NO_TIME;
  }

  @Override
  public String toString() {
    return "TwoPlayerBoardGameSettings{" +
        "type=" + type +
        ", humanSide=" + humanSide +
        ", difficulty=" + difficulty +
        ", timeConstraints=" + timeConstraints +
        ", customSettings='" + customSettings + '\'' +
        '}';
  }

  /**
   * Returns a new object and leaves this one unchanged; passing null clears the custom settings,
   * so hasCustomSettings becomes false.
   */
  public TwoPlayerBoardGameSettings withCustomSettings(String customSettings) {
    return new TwoPlayerBoardGameSettings(
        this.type, this.humanSide, this.difficulty, this.timeConstraints, customSettings);
  }

  public TwoPlayerBoardGameSettings withDifficulty(AIDifficulty aiDifficulty) {
    return new TwoPlayerBoardGameSettings(
        this.type, this.humanSide, aiDifficulty, this.timeConstraints, this.customSettings);
  }

  public TwoPlayerBoardGameSettings withHumanSide(GameSide gameSide) {
    return new TwoPlayerBoardGameSettings(
        this.type, gameSide, this.difficulty, this.timeConstraints, this.customSettings);
  }

  /**
   * Used by the factories and the with methods; stores each value as given, without checks.
   */
  private TwoPlayerBoardGameSettings(
      GameSettingsType type, GameSide humanSide, AIDifficulty difficulty,
      TimeConstraints timeConstraints, String customSettings) {
    this.type = type;
    this.humanSide = humanSide;
    this.difficulty = difficulty;
    this.timeConstraints = timeConstraints;
    this.customSettings = customSettings;
  }
}
