/*
 * Builds ShogiBoardPresenter instances for dependency injection from eleven providers, one per
 * constructor parameter. The providers are stored rather than their values, so every get()
 * resolves each dependency afresh and constructs a new presenter. Because the presenter registers
 * with the presenter cache in its constructor, each get() adds one more listener to whatever cache
 * the cache provider returns.
 */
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

public final class ShogiBoardPresenterProvider implements Provider {
    /**
     * Field order differs from constructor order; only the constructor and get() fix the order in
     * which values reach the presenter.
     */
    public final Provider<AssetManager> assetsProvider;
    public final Provider<CellSelector<Cell>> cellSelectorProvider;
    public final Provider<BoardFlipper> flipperProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<MoveEventSource<ShogiPieceMove>> moveEventProvider;
    public final Provider<RewardState<ShogiPieceMove>> moveRecorderProvider;
    public final Provider<SimpleCache<BoardSource<ShogiPieceType, Cell, Dimension>>> presenterCacheProvider;
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<PieceTypeRegistry<ShogiPieceType>> pieceTypesProvider;
    public final Provider<ShogiGameState> gameStateProvider;
    public final Provider<TutorialState> tutorialStateProvider;

    /**
     * The constructor order mirrors the presenter's parameters one for one.
     */
    public ShogiBoardPresenterProvider(Provider<LoggerFactory> loggerFactoryProvider,
                                       Provider<UiFactory> uiFactoryProvider,
                                       Provider<AssetManager> assetsProvider,
                                       Provider<PieceTypeRegistry<ShogiPieceType>> pieceTypesProvider,
                                       Provider<ShogiGameState> gameStateProvider,
                                       Provider<BoardFlipper> flipperProvider,
                                       Provider<RewardState<ShogiPieceMove>> moveRecorderProvider,
                                       Provider<TutorialState> tutorialStateProvider,
                                       Provider<CellSelector<Cell>> cellSelectorProvider,
                                       Provider<MoveEventSource<ShogiPieceMove>> moveEventProvider,
                                       Provider<SimpleCache<BoardSource<ShogiPieceType, Cell, Dimension>>> presenterCacheProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.assetsProvider = assetsProvider;
        this.pieceTypesProvider = pieceTypesProvider;
        this.gameStateProvider = gameStateProvider;
        this.flipperProvider = flipperProvider;
        this.moveRecorderProvider = moveRecorderProvider;
        this.tutorialStateProvider = tutorialStateProvider;
        this.cellSelectorProvider = cellSelectorProvider;
        this.moveEventProvider = moveEventProvider;
        this.presenterCacheProvider = presenterCacheProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the logger factory is resolved first and the
        // presenter cache last; a provider that throws stops construction before any presenter
        // exists.
        return new ShogiBoardPresenter(this.loggerFactoryProvider.get(), this.uiFactoryProvider.get(), this.assetsProvider.get(), this.pieceTypesProvider.get(), this.gameStateProvider.get(), this.flipperProvider.get(), this.moveRecorderProvider.get(), this.tutorialStateProvider.get(), this.cellSelectorProvider.get(), this.moveEventProvider.get(), this.presenterCacheProvider.get());
    }
}
