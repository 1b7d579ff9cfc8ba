package app.screen;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActionRunnable implements Runnable {
  public final int id;

  public final MainScreen first;

  public ActionRunnable(MainScreen first, int id) {
    this.id = id;
    this.first = first;
  }

  @Override
  public final void run() {
    // For id 0, states 1 and 2 open the game menu, and any other state does nothing. Every other
    // id updates the viewport.
    switch (id) {
      case 0: {
        if (first.state == 1) {
          first.game.startNewGame();
        } else if (first.state == 2) {
          first.game.startNewGame();
        }
        
        break;
      }
      default: {
        first.viewport.update(!first.viewport.isEnabled());
        
        break;
      }
    }
  }
}
