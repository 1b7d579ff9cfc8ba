/*
 * Who controls a side: a person on this device, the computer, or the network.
 */
package com.rensalix.serializable.player;

public enum PlayerType {
  HUMAN,
  COMPUTER,
  NETWORK
}
