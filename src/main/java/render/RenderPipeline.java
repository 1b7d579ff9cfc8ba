/*
 * Groups the parts a game renderer needs: logging, the tutorial state, the rules typed on Cell and
 * Dimension, progress tracking, the libGDX asset manager, the event bus and a cache of board
 * presenters. It only stores them; every field is final and set once by the constructor.
 */
package render;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import gameplay.TutorialState;
import logging.LoggerFactory;
import presenter.BoardSource;
import progress.ProgressTracker;
import rules.GameRules;

/**
 * Draws a game: the parts it is built from.
 */
public class RenderPipeline<T, M> {

  public final LoggerFactory loggerFactory;
  public final TutorialState tutorialState;
  public final GameRules<T, Cell, Dimension, M> rules;
  public final ProgressTracker progressTracker;
  public final AssetManager assets;
  public final EventBus<Event> eventBus;
  /**
   * Its board sources use the same T, Cell and Dimension as the rules, so both agree on the piece,
   * coordinate and size types.
   */
  public final SimpleCache<BoardSource<T, Cell, Dimension>> presenterCache;

  public RenderPipeline(LoggerFactory loggerFactory, TutorialState tutorialState,
      GameRules<T, Cell, Dimension, M> rules, ProgressTracker progressTracker, AssetManager assets,
      EventBus<Event> eventBus, SimpleCache<BoardSource<T, Cell, Dimension>> presenterCache) {
    this.loggerFactory = loggerFactory;
    this.tutorialState = tutorialState;
    this.rules = rules;
    this.progressTracker = progressTracker;
    this.assets = assets;
    this.eventBus = eventBus;
    this.presenterCache = presenterCache;
  }
}
