/*
 * A runnable that picks its work by id. With id 6 it tells the owner scoreboard listener that the
 * scores changed, and the owner must then be a ScoreBoard.Listener; other ids do nothing.
 */
package app.bridge;

import app.leaderboard.ScoreBoard;

/**
 * Small callbacks of the game-services client, picked by id.
 */
public final class ClientCallback implements Runnable {

  public final Object owner;
  public final int id;

  public ClientCallback(Object owner, int id) {
    this.owner = owner;
    this.id = id;
  }

  @Override
  public void run() {
    switch (id) {
      case 6:
        ((ScoreBoard.Listener) owner).onChanged();
        break;
      default:
        break;
    }
  }
}
