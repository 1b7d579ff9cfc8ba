package app.errors;

import javax.inject.Provider;

import android.app.Activity;

import app.ui.ActivityBridge;

import com.rensalix.serializable.tile.Dimension;

import events.EventBus;

import app.screen.ProvidedArgsFactory;
import app.screen.ScreenRegistry;

import shogi.BoardGeometry;
import app.provider.ShogiGameState;
import app.provider.ShogiMoveFactory;

/**
 * Mode selects which object is built from the provider's value, and each get returns a new
 * instance. Modes other than 0 to 3 need the provider to yield an Activity.
 */
public final class ComponentFactory implements Provider {
  public final int mode;
  public final Provider sinkProvider;

  public ComponentFactory(Provider sinkProvider, int mode) {
    this.mode = mode;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public Object get() {
    switch (mode) {
      case 0:
        {
          EventBus eventBus = (EventBus) this.sinkProvider.get();
          return new RepoErrorListener(eventBus);
        }
      case 1:
        {
          ProvidedArgsFactory argsFactory = (ProvidedArgsFactory) this.sinkProvider.get();
          return new ScreenRegistry(argsFactory);
        }
      case 2:
        {
          ShogiGameState gameState = (ShogiGameState) this.sinkProvider.get();
          return new ShogiMoveFactory(gameState);
        }
      case 3:
        {
          Dimension dimension = (Dimension) this.sinkProvider.get();
          return new BoardGeometry(dimension);
        }
      default:
        {
          Activity activity = (Activity) this.sinkProvider.get();
          return new ActivityBridge(activity);
        }
    }
  }
}
