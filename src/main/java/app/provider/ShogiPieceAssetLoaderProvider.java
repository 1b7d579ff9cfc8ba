/*
 * Builds a new ShogiPieceAssetLoader on each get from five injected providers. Each get asks the
 * cache, logger factory, event bus, save game and asset manager providers once, in that order.
 * Whether these dependencies are shared between loaders depends on how those providers scope their
 * values.
 */
package app.provider;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import cache.SimpleCache;
import events.EventBus;
import events.Event;
import gamestate.SaveGame;
import javax.inject.Provider;
import logging.LoggerFactory;
import render.PieceRenderer;

public final class ShogiPieceAssetLoaderProvider implements Provider {
  public ShogiPieceAssetLoaderProvider(
      Provider<SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>>> cacheProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<EventBus<Event>> eventBusProvider,
      Provider<SaveGame<Cell>> saveGameProvider,
      Provider<AssetManager> assetManagerProvider
  ) {
    this.cacheProvider = cacheProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.saveGameProvider = saveGameProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public Object get() {
    // No null checks are made here; each value goes to the constructor exactly as its provider
    // returns it.
    final SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>> cache = cacheProvider.get();
    final LoggerFactory loggerFactory = loggerFactoryProvider.get();
    final EventBus<Event> eventBus = eventBusProvider.get();
    final SaveGame<Cell> saveGame = saveGameProvider.get();
    final AssetManager assetManager = assetManagerProvider.get();
    // A new loader is returned on every call, and nothing is cached in this provider.
    return new ShogiPieceAssetLoader(cache, loggerFactory, eventBus, saveGame, assetManager);
  }

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<LoggerFactory> loggerFactoryProvider;

  public final Provider<SaveGame<Cell>> saveGameProvider;

  public final Provider<SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>>> cacheProvider;

  public final Provider<EventBus<Event>> eventBusProvider;
}
