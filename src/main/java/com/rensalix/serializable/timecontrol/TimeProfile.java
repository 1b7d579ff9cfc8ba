/*
 * Read-only view of each side's remaining seconds; the seconds mean something only when
 * hasTimeLimit is true.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * The seconds each side has left; a profile without a time limit answers hasTimeLimit false.
 */
public interface TimeProfile {
  boolean hasTimeLimit();

  int getRemainingSeconds(GameSide side);
}
