/*
 * Fixes the generic piece asset loader to shogi piece types. It passes the renderer cache, logger
 * factory, event bus, save game and asset manager straight to the superclass, without changes or
 * checks.
 */
package app.provider;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import assets.PieceAssetLoader;
import cache.SimpleCache;
import events.EventBus;
import events.Event;
import gamestate.SaveGame;
import logging.LoggerFactory;
import render.PieceRenderer;

public class ShogiPieceAssetLoader extends PieceAssetLoader<ShogiPieceType> {

  public ShogiPieceAssetLoader(
      SimpleCache<PieceRenderer<ShogiPieceType, Cell, Dimension>> cache,
      LoggerFactory loggerFactory,
      EventBus<Event> eventBus,
      SaveGame<Cell> saveGame,
      AssetManager assetManager
  ) {
    super(cache, loggerFactory, eventBus, saveGame, assetManager);
  }
}
