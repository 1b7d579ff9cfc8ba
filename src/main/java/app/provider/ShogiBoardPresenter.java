/*
 * Presents a two-player shogi board: built with its collaborators, it registers itself with the
 * presenter cache through a ChooserAction, then on each turn change makes sure a geometry exists
 * for the side being drawn and notifies the optional side listener. The two geometries are created
 * lazily and kept, so later turns reuse them. No side is reported as AI controlled.
 */
package app.provider;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Objects;

import actions.ChooserAction;
import app.ui.UiFactory;
import cache.SimpleCache;
import gameplay.BoardFlipper;
import gameplay.CellSelector;
import gameplay.RewardState;
import gameplay.TutorialState;
import geometry.Geometry;
import logging.LoggerFactory;
import moves.MoveEventSource;
import pieces.PieceTypeRegistry;
import presenter.BoardSource;
import presenter.GamePresenter;

public class ShogiBoardPresenter implements GamePresenter {

    /**
     * Null until the first turn drawn on the first-side geometry; once created it is kept for the
     * presenter's life.
     */
    public Geometry firstSideGeometry;

    /**
     * Created lazily in the same way, for turns drawn on the second side.
     */
    public Geometry secondSideGeometry;
    public final BoardFlipper flipper;
    public final CellSelector<Cell> cellSelector;
    public final UiFactory uiFactory;
    public final MoveEventSource<ShogiPieceMove> moveEventSource;
    public final RewardState<ShogiPieceMove> moveRecorder;
    public final PieceTypeRegistry<ShogiPieceType> pieceTypeRegistry;
    public final LoggerFactory loggerFactory;
    public final ShogiGameState gameState;
    public final TutorialState tutorialState;

    public ShogiBoardPresenter(LoggerFactory logFactory,
                               UiFactory uiFactory,
                               AssetManager assets,
                               PieceTypeRegistry<ShogiPieceType> registry,
                               ShogiGameState gameState,
                               BoardFlipper flipper,
                               RewardState<ShogiPieceMove> moveRecorder,
                               TutorialState tutorialState,
                               CellSelector<Cell> cellSelector,
                               MoveEventSource<ShogiPieceMove> moveEventSource,
                               SimpleCache<BoardSource<ShogiPieceType, Cell, Dimension>> presenterCache) {

        this.loggerFactory = logFactory;
        this.loggerFactory.getLogger(ShogiBoardPresenter.class);

        this.uiFactory = uiFactory;
        this.pieceTypeRegistry = registry;
        this.gameState = gameState;
        this.flipper = flipper;
        this.moveRecorder = moveRecorder;
        this.tutorialState = tutorialState;

        this.cellSelector = cellSelector;

        this.moveEventSource = moveEventSource;
        // Registration runs last, after every field is assigned, so the action is handed a
        // presenter whose collaborators are already set.
        presenterCache.addListener(new ChooserAction(this, 12));
    }

    /**
     * Creates the geometry of the side drawn for the player whose turn starts, at most once per
     * side; a flipped board swaps the sides.
     */
    @Override
    public void onTurnChanged(GameSide gameSide, Group group) {
        // FIRST on an unflipped board gives true != false and uses the first geometry; FIRST
        // flipped gives true != true and uses the second; SECOND flipped gives false != true and
        // uses the first again.
        if ((gameSide == GameSide.FIRST) != this.flipper.isFlipped()) {
            if (this.firstSideGeometry == null) {
                this.firstSideGeometry = new Geometry();
            }
        } else if (this.secondSideGeometry == null) {
            this.secondSideGeometry = new Geometry();
        }

        // The geometry of the side drawn for this player must exist; a flipped board swaps the sides.
        Objects.requireNonNull(this.flipper.isFlipped()
                ? (gameSide == GameSide.FIRST) ? this.secondSideGeometry : this.firstSideGeometry
                : (gameSide == GameSide.FIRST) ? this.firstSideGeometry : this.secondSideGeometry);
        SideListener listener = this.sideListener;
        // Reset comes before refresh, and nothing is called when no listener is set.
        if (listener != null) {
            listener.reset();
            this.sideListener.refresh();
        }
    }

    @Override
    public int playerCount() {
        // The count is fixed at two whatever the game state.
        return 2;
    }

    @Override
    public boolean isAiControlled(GameSide gameSide) {
        // Returns false for every side, so callers treat both sides as human-controlled.
        return false;
    }

    /**
     * Optional listener set from outside; while it is null, turn changes notify nobody.
     */
    public SideListener sideListener;

}
