/*
 * Binds RenderPipeline's type parameters to ShogiPieceType and ShogiPieceMove. The rules and the
 * presenter cache it takes must therefore use Cell for cells and Dimension for the board's size.
 * All behaviour lives in the superclass.
 */
package app.provider;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import render.RenderPipeline;

/**
 * Fixes the render pipeline to shogi piece types and moves; the constructor forwards its seven
 * arguments to the superclass in the same order and adds nothing.
 */
public class ShogiRenderPipeline extends RenderPipeline<ShogiPieceType, ShogiPieceMove> {
   /**
    * The parameter order must match RenderPipeline's constructor exactly, because each argument is
    * passed on by position. Swapping two parameters of the same type would compile but hand the
    * wrong value over.
    */
   public ShogiRenderPipeline(logging.LoggerFactory loggerFactory,
                               gameplay.TutorialState tutorialState,
                               rules.GameRules<ShogiPieceType, Cell, Dimension, ShogiPieceMove> rules,
                               progress.ProgressTracker progressTracker,
                               AssetManager assets,
                               events.EventBus<events.Event> eventBus,
                               cache.SimpleCache<presenter.BoardSource<ShogiPieceType, Cell, Dimension>> presenterCache) {
      // Nothing runs after super, and no argument is checked here.
      super(loggerFactory, tutorialState, rules, progressTracker, assets, eventBus, presenterCache);
   }
}
