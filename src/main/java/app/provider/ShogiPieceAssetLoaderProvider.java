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

/**
 * Each get() pulls all five dependencies anew and builds a new loader.
 */
public final class ShogiPieceAssetLoaderProvider implements Provider {
  public ShogiPieceAssetLoaderProvider(
      Provider<SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>>> ruleProvider,
      Provider<LoggerFactory> configProvider,
      Provider<EventBus<Event>> resourceProvider,
      Provider<SaveGame<Cell>> gridProvider,
      Provider<AssetManager> assetManagerProvider
  ) {
    // Mapping: ruleProvider supplies the renderer cache, configProvider the LoggerFactory,
    // resourceProvider the event bus, gridProvider the SaveGame and assetManagerProvider the
    // AssetManager.
    this.ruleProvider = ruleProvider;
    this.configProvider = configProvider;
    this.resourceProvider = resourceProvider;
    this.gridProvider = gridProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public Object get() {
    final SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>> rule = ruleProvider.get();
    final LoggerFactory config = configProvider.get();
    final EventBus<Event> resources = resourceProvider.get();
    final SaveGame<Cell> grid = gridProvider.get();
    final AssetManager assetManager = assetManagerProvider.get();
    // Argument order must match the ShogiPieceAssetLoader constructor.
    return new ShogiPieceAssetLoader(rule, config, resources, grid, assetManager);
  }

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<LoggerFactory> configProvider;

  public final Provider<SaveGame<Cell>> gridProvider;

  public final Provider<SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>>> ruleProvider;

  public final Provider<EventBus<Event>> resourceProvider;
}
