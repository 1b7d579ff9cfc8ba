/*
 * Kind of game being set up: one player, two players, or a networked game.
 */
package com.rensalix.serializable.settings;

public enum GameSettingsType {
  ONE_PLAYER,
  TWO_PLAYER,
  NETWORK
}
