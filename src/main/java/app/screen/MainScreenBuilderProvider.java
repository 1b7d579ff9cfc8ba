/*
 * Raw Provider that builds a new MainScreen.DefaultRelayouter on each get call, asking the logger
 * factory, board transform and asset store providers for their values at that moment, so each
 * relayouter receives whatever those providers return then.
 */
package app.screen;

import javax.inject.Provider;
import logging.LoggerFactory;
import assets.AssetStore;

public final class MainScreenBuilderProvider implements Provider {

  public final Provider<LoggerFactory> loggerProvider;

  public final Provider<BoardTransform> boardTransformProvider;

  public final Provider<AssetStore> assetStoreProvider;

  public MainScreenBuilderProvider(Provider<LoggerFactory> loggerProvider, Provider<BoardTransform> boardTransformProvider, Provider<AssetStore> assetStoreProvider) {
    this.loggerProvider  = loggerProvider;
    this.boardTransformProvider = boardTransformProvider;
    this.assetStoreProvider = assetStoreProvider;
  }

  @Override
  public Object get() {
    return new MainScreen.DefaultRelayouter(loggerProvider.get(), boardTransformProvider.get(), assetStoreProvider.get());
  }
}
