package app.provider;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.ui.UiFactory;
import cache.SimpleCache;
import gameplay.BoardFlipper;
import gameplay.CellSelector;
import gameplay.RewardState;
import gameplay.TutorialState;
import javax.inject.Provider;
import logging.LoggerFactory;
import moves.MoveEventSource;
import pieces.PieceTypeRegistry;
import presenter.BoardSource;

/**
 * Builds a new ShogiBoardPresenter on every get(), asking each of the eleven providers for a value
 * at that moment.
 */
public final class ShogiBoardPresenterProvider implements Provider {
    public final Provider<AssetManager> assetsProvider;
    public final Provider<CellSelector<Cell>> cellSelectorProvider;
    public final Provider<BoardFlipper> flipProvider;
    public final Provider<UiFactory> playersProvider;
    public final Provider<MoveEventSource<ShogiPieceMove>> moveEventProvider;
    public final Provider<RewardState<ShogiPieceMove>> moveRecorderProvider;
    public final Provider<SimpleCache<BoardSource<ShogiPieceType, Cell, Dimension>>> presenterProvider;
    public final Provider<LoggerFactory> rulesProvider;
    public final Provider<PieceTypeRegistry<ShogiPieceType>> pieceTypesProvider;
    public final Provider<ShogiGameState> sideNameProvider;
    public final Provider<TutorialState> timeControlProvider;

    /**
     * Field names do not match their types (rulesProvider holds the LoggerFactory provider); go by
     * the constructor order, which mirrors the presenter's parameters one for one.
     */
    public ShogiBoardPresenterProvider(Provider<LoggerFactory> provider,
                                       Provider<UiFactory> provider2,
                                       Provider<AssetManager> provider3,
                                       Provider<PieceTypeRegistry<ShogiPieceType>> provider4,
                                       Provider<ShogiGameState> provider5,
                                       Provider<BoardFlipper> provider6,
                                       Provider<RewardState<ShogiPieceMove>> provider7,
                                       Provider<TutorialState> provider8,
                                       Provider<CellSelector<Cell>> provider9,
                                       Provider<MoveEventSource<ShogiPieceMove>> provider10,
                                       Provider<SimpleCache<BoardSource<ShogiPieceType, Cell, Dimension>>> provider11) {
        this.rulesProvider = provider;
        this.playersProvider = provider2;
        this.assetsProvider = provider3;
        this.pieceTypesProvider = provider4;
        this.sideNameProvider = provider5;
        this.flipProvider = provider6;
        this.moveRecorderProvider = provider7;
        this.timeControlProvider = provider8;
        this.cellSelectorProvider = provider9;
        this.moveEventProvider = provider10;
        this.presenterProvider = provider11;
    }

    @Override
    public Object get() {
        // Providers are called left to right, so the logger factory is fetched first and the
        // presenter cache last; any side effects of those providers follow that order.
        return new ShogiBoardPresenter(this.rulesProvider.get(), this.playersProvider.get(), this.assetsProvider.get(), this.pieceTypesProvider.get(), this.sideNameProvider.get(), this.flipProvider.get(), this.moveRecorderProvider.get(), this.timeControlProvider.get(), this.cellSelectorProvider.get(), this.moveEventProvider.get(), this.presenterProvider.get());
    }
}
