/*
 * Hands gameplay services from one delegate provider to dependency injection. get() casts the
 * delegate's result to the type for its index and passes it to a static factory; each factory
 * checks the module, checks the value and returns it unchanged. One factory converts: the game
 * state is returned as a CellSelector. Index and delegate are fixed per instance, so one instance
 * always serves one service.
 */
package app.provider;

import java.util.Objects;

import app.engine.MoveOrderer;
import assets.ShogiAssets;
import gameplay.CellSelector;
import javax.inject.Provider;
import java.time.Clock;

public final class ServiceProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;
   public final Provider delegate;

   public ServiceProvider(ViewModule module, Provider delegate, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
      this.delegate = delegate;
   }

   @Override
   public Object get() {
      // Indexes 0 to 7 are explicit; any other index, such as 8 or 12, yields the game controller,
      // and a delegate of the wrong type fails at the cast with ClassCastException.
      switch (providerIndex) {
         case 0:
            return providePieceSideResolver(module, (PieceSideResolver) delegate.get());
         case 1:
            return provideShogiAssets(module, (ShogiAssets) delegate.get());
         case 2:
            return provideClock(module, (Clock) delegate.get());
         case 3:
            return provideCellSelector(module, (ShogiGameState) delegate.get());
         case 4:
            return provideMoveOrderer(module, (MoveOrderer) delegate.get());
         case 5:
            return provideBoardPresenter(module, (ShogiBoardPresenter) delegate.get());
         case 6:
            return provideShogiFeatures(module, (ShogiFeatures) delegate.get());
         case 7:
            return providePieceImageNamer(module, (PieceImageNamer) delegate.get());
         default:
            return provideGameController(module, (ShogiGameController) delegate.get());
      }
   }

   public static ShogiGameController provideGameController(ViewModule viewModule, ShogiGameController shogiGameController) {
      // As in every factory here, the module check comes first, so a null module is reported
      // before a null value.
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiGameController, "Cannot return null from a non-@Nullable @Provides method");
      return shogiGameController;
   }

   public static PieceImageNamer providePieceImageNamer(ViewModule viewModule, PieceImageNamer pieceImageNamer) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(pieceImageNamer, "Cannot return null from a non-@Nullable @Provides method");
      return pieceImageNamer;
   }

   public static ShogiFeatures provideShogiFeatures(ViewModule viewModule, final ShogiFeatures shogiFeatures) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiFeatures, "Cannot return null from a non-@Nullable @Provides method");
      return shogiFeatures;
   }

   // The game state is handed out as the cell selector.
   public static CellSelector provideCellSelector(ViewModule viewModule, ShogiGameState gameState) {
      Objects.requireNonNull(viewModule);
      // Casting a null game state succeeds, so null reaches the following check and fails there; a
      // non-null state that does not implement CellSelector throws ClassCastException here.
      CellSelector cellSelector = (CellSelector) gameState;
      Objects.requireNonNull(cellSelector, "Cannot return null from a non-@Nullable @Provides method");
      return cellSelector;
   }

   public static MoveOrderer provideMoveOrderer(ViewModule viewModule, MoveOrderer moveOrderer) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(moveOrderer, "Cannot return null from a non-@Nullable @Provides method");
      return moveOrderer;
   }

   public static ShogiBoardPresenter provideBoardPresenter(ViewModule viewModule,
         ShogiBoardPresenter shogiBoardPresenter) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiBoardPresenter, "Cannot return null from a non-@Nullable @Provides method");
      return shogiBoardPresenter;
   }

   /**
    * The clock is passed through, so its users read time from whatever Clock the delegate
    * supplies.
    */
   public static Clock provideClock(ViewModule viewModule, Clock clock) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
      return clock;
   }

   public static PieceSideResolver providePieceSideResolver(ViewModule viewModule, PieceSideResolver pieceSideResolver) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(pieceSideResolver, "Cannot return null from a non-@Nullable @Provides method");
      return pieceSideResolver;
   }

   public static ShogiAssets provideShogiAssets(ViewModule viewModule, ShogiAssets shogiAssets) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiAssets, "Cannot return null from a non-@Nullable @Provides method");
      return shogiAssets;
   }
}
