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
public class ShogiGameController2 extends RenderPipeline<ShogiPieceType, ShogiPieceMove> {
   public ShogiGameController2(logging.LoggerFactory logFactory,
                               gameplay.TutorialState timeoutState,
                               rules.GameRules<ShogiPieceType, Cell, Dimension, ShogiPieceMove> move,
                               progress.ProgressTracker statusProvider,
                               AssetManager assets,
                               events.EventBus<events.Event> eventBus,
                               cache.SimpleCache<presenter.BoardSource<ShogiPieceType, Cell, Dimension>> presenterCache) {
      super(logFactory, timeoutState, move, statusProvider, assets, eventBus, presenterCache);
   }
}
