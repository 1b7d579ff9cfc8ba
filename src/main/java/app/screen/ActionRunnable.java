package app.screen;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActionRunnable implements Runnable {
  public final int id;

  public final MainScreen screen;

  public ActionRunnable(MainScreen screen, int id) {
    this.id = id;
    this.screen = screen;
  }

  @Override
  public final void run() {
    // For id 0, states 1 and 2 open the game menu, and any other state does nothing. Every other
    // id updates the viewport.
    switch (id) {
      case 0: {
        if (screen.state == 1) {
          screen.game.startNewGame();
        } else if (screen.state == 2) {
          screen.game.startNewGame();
        }
        
        break;
      }
      default: {
        screen.viewport.update(!screen.viewport.isEnabled());
        
        break;
      }
    }
  }
}
