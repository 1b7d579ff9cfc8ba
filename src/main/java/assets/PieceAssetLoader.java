/*
 * Bundles a renderer cache, a logger factory, an event bus, a save game and an asset manager in
 * final fields set once at construction. It has no methods of its own, so code that holds it reads
 * these fields directly.
 */
package assets;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import gamestate.SaveGame;
import logging.LoggerFactory;
import render.PieceRenderer;

/**
 * Loads the piece images of a game.
 */
public class PieceAssetLoader<T> {

  public final SimpleCache<PieceRenderer<T, Cell, Dimension>> rendererCache;
  public final LoggerFactory loggerFactory;
  public final EventBus<Event> eventBus;
  public final SaveGame<Cell> saveGame;
  public final AssetManager assetManager;

  public PieceAssetLoader(SimpleCache<PieceRenderer<T, Cell, Dimension>> rendererCache,
      LoggerFactory loggerFactory, EventBus<Event> eventBus, SaveGame<Cell> saveGame,
      AssetManager assetManager) {
    this.rendererCache = rendererCache;
    this.loggerFactory = loggerFactory;
    this.eventBus = eventBus;
    this.saveGame = saveGame;
    this.assetManager = assetManager;
  }
}
