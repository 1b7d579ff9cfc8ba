/*
 * A Provider that, on each get() call, takes one value from the wrapped provider, casts it to the
 * type the mode expects and returns a new object built around it: mode 0 gives a RepoErrorListener
 * over an EventBus, 1 a ScreenRegistry, 2 a ShogiMoveFactory, 3 a BoardGeometry, and any other
 * mode an ActivityBridge. If the source value does not match the mode's type, the cast throws
 * ClassCastException.
 */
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

public final class ComponentFactory implements Provider {
  public final int mode;
  public final Provider sourceProvider;

  public ComponentFactory(Provider sourceProvider, int mode) {
    this.mode = mode;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    switch (mode) {
      case 0:
        {
          EventBus eventBus = (EventBus) this.sourceProvider.get();
          return new RepoErrorListener(eventBus);
        }
      case 1:
        {
          ProvidedArgsFactory argsFactory = (ProvidedArgsFactory) this.sourceProvider.get();
          return new ScreenRegistry(argsFactory);
        }
      case 2:
        {
          ShogiGameState gameState = (ShogiGameState) this.sourceProvider.get();
          return new ShogiMoveFactory(gameState);
        }
      case 3:
        {
          Dimension dimension = (Dimension) this.sourceProvider.get();
          return new BoardGeometry(dimension);
        }
      // Any mode outside 0 to 3, such as 7 or -1, lands here and expects an Activity.
      default:
        {
          Activity activity = (Activity) this.sourceProvider.get();
          return new ActivityBridge(activity);
        }
    }
  }
}
