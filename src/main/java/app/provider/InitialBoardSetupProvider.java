/*
 * Creates a fresh InitialBoardSetup on each get. The nested holder keeps one shared provider
 * instance, built when the holder class is first used.
 */
package app.provider;

import javax.inject.Provider;

public final class InitialBoardSetupProvider implements Provider {
  public InitialBoardSetupProvider() {
  }

  @Override
  public Object get() {
    return new InitialBoardSetup();
  }

  public static final class BoardSetupHolder {
    public static final InitialBoardSetupProvider INSTANCE = new InitialBoardSetupProvider();
  }
}
